/*
 * Holds a location lookup result as mutable strings: a status, country and region codes and names,
 * city, zip, coordinates, timezone, ISP, organisation and query. Coordinates are strings too, so
 * callers must parse lat and lon for any maths.
 */
package com.cyneren.pro.entity

/**
 *地址类别
 */
data class LocationData(var status: String,
                        var country: String,
                        var countryCode: String,
                        var region: String,
                        var regionName: String,
                        var city: String,
                        var zip: String,
                        var lat: String,
                        var lon: String,
                        var timezone: String,
                        var isp: String,
                        var org: String,
                        var query: String) {
    /**
     * Replaces the data class default only by wrapping each value in single quotes, e.g.
     * city='Paris' rather than city=Paris.
     */
    override fun toString(): String {
        return "LocationData(status='$status', country='$country', countryCode='$countryCode', region='$region', regionName='$regionName', city='$city', zip='$zip', lat='$lat', lon='$lon', timezone='$timezone', isp='$isp', org='$org', query='$query')"
    }
}
