// Stand-in for the OkHttp helper library's request builder: carries the tag a request is made with.
package builder;

public class RequestContext {

    public Object tag;
}
