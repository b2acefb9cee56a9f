/*
 * Gson deserializer that turns one JSON object into the Event subclass named by its numeric
 * flowType. A field typed as Event thus receives, for example, a LeaveEvent or CarEvent with its
 * extra fields filled.
 */
package com.lorvarel.content.bean.electron;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class EventDeserializer implements JsonDeserializer<Event> {
    @Override
    public Event deserialize(JsonElement mJsonElement, Type mType, JsonDeserializationContext mJsonDeserializationContext) throws JsonParseException {
        JsonObject mObject = mJsonElement.getAsJsonObject();
        Event mEvent = null;
        // The result stays null when flowType is absent or has no case below, such as code 5.
        if (mObject != null && mObject.get("flowType") != null) {
            int eventType = mObject.get("flowType").getAsInt();
            // A new Gson has no custom adapters, so any adapters registered on the calling Gson do
            // not apply when the subclass is parsed here.
            Gson mGson = new Gson();
            switch (eventType) {
                case 0:
                    mEvent = mGson.fromJson(mJsonElement, LeaveEvent.class);
                    break;
                case 1:
                    mEvent = mGson.fromJson(mJsonElement, RepairEvent.class);
                    break;
                case 2:
                    mEvent = mGson.fromJson(mJsonElement, CarEvent.class);
                    break;
                case 3:
                    mEvent = mGson.fromJson(mJsonElement, ExpenseEvent.class);
                    break;
                case 4:
                    mEvent = mGson.fromJson(mJsonElement, NoticeEvent.class);
                    break;
                case 6:
                    mEvent = mGson.fromJson(mJsonElement, RoomEvent.class);
                    break;
                default:
                    break;
            }
        }
        return mEvent;
    }
}
