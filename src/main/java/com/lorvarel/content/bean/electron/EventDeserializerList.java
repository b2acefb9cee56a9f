/*
 * Gson deserializer for an event list. It walks a JSON array, picks each element's Event subclass
 * from its flowType through a lookup map, and collects the parsed objects, skipping elements it
 * cannot place. Input that is not an array returns null rather than an empty list.
 */
package com.lorvarel.content.bean.electron;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventDeserializerList implements JsonDeserializer<List<Event>> {

    @Override
    public List<Event> deserialize(JsonElement mJsonElement, Type mType, JsonDeserializationContext mJsonDeserializationContext) throws JsonParseException {
        List<Event> mEventList = null;
        if (mJsonElement.isJsonArray()) {
            mEventList = new ArrayList<>();
            JsonArray mArray = mJsonElement.getAsJsonArray();
            Gson mGson = new Gson();
            // Uses the same code-to-class mapping as EventDeserializer's switch, so both must
            // change together when a flow type is added. Code 5, or any other unmapped code, gives
            // null and the element is dropped.
            Map<Integer, Class> mClassMap = new HashMap<>();
            mClassMap.put(0, LeaveEvent.class);
            mClassMap.put(1, RepairEvent.class);
            mClassMap.put(2, CarEvent.class);
            mClassMap.put(3, ExpenseEvent.class);
            mClassMap.put(4, NoticeEvent.class);
            mClassMap.put(6, RoomEvent.class);
            for (JsonElement mElement : mArray) {
                JsonObject mObject = mElement.getAsJsonObject();
                // Elements without flowType are skipped, so the output can be shorter than the
                // input. For example, elements with flowType 0, 5 and 2 yield a LeaveEvent and a
                // CarEvent.
                if (mObject != null && mObject.get("flowType") != null) {
                    int eventType = mObject.get("flowType").getAsInt();
                    Class mClass = mClassMap.get(eventType);
                    if (mClass == null) continue;
                    // A JsonSyntaxException is printed before the loop moves on. Other exceptions
                    // from the parse are dropped without printing, because finally's continue
                    // replaces them.
                    try {
                        Event mEvent = (Event) mGson.fromJson(mElement, mClass);
                        mEventList.add(mEvent);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    } finally {
                        // 任何其他异常都被忽略，继续处理下一个元素
                        continue;
                    }
                }
            }
        }
        return mEventList;
    }
}
