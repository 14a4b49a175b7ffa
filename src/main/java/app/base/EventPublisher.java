/*
 * Static helper that wraps a code and an optional payload in an EventBusData and posts it on the
 * given event bus.
 */
package app.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyneren.pro.entity.EventBusData;

public final class EventPublisher {

    public static void post(int code, @Nullable Object data, @NonNull org.greenrobot.eventbus.EventBus eventBus) {
        eventBus.post(new EventBusData(code, data));
    }

}
