/*
 * Gson deserializer that turns a JSON array of school notices into a list whose elements are the
 * concrete bean type chosen by each object's type string. Each element's type is looked up in a
 * fixed map from type name to class, and the element is then parsed with a separate plain Gson.
 * Objects with no type, an unrecognised type, or a parse failure are left out rather than failing
 * the whole list. Input that is not an array yields null, not an empty list.
 */
package com.lorvarel.content.bean.notice.schoolNotice;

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

public class SchoolNoticeDeserializerList implements JsonDeserializer<List<BasicSchoolNoticeBean>> {

    @Override
    public List<BasicSchoolNoticeBean> deserialize(JsonElement mJsonElement, Type mType, JsonDeserializationContext mJsonDeserializationContext) throws JsonParseException {
        if (mJsonElement.isJsonArray()) {
            List<BasicSchoolNoticeBean> list = new ArrayList<>();
            JsonArray mArray = mJsonElement.getAsJsonArray();
            // A new Gson carries no custom adapters, so each element is bound by default
            // reflection rather than through this deserializer again.
            Gson mGson = new Gson();
            // notice type name -> concrete bean class
            Map<String, Class> mClassMap = new HashMap<>();
            mClassMap.put("一般通知",BasicSchoolNoticeBean.class);
            mClassMap.put("会议通知",SchoolMeetingNoticeBean.class);
            mClassMap.put("放假通知",SchoolHolidayNoticeBean.class);
            for (JsonElement mElement : mArray) {
                JsonObject mObject = mElement.getAsJsonObject();
                if (mObject != null && mObject.get("type") != null) {
                    String type = mObject.get("type").getAsString();
                    Class mClass = mClassMap.get(type);
                    if (mClass != null) {
                        try {
                            // Parsing with mClass picks the subclass, e.g. type 会议通知 yields a
                            // SchoolMeetingNoticeBean with meetingTime filled from the JSON.
                            BasicSchoolNoticeBean mNotice = (BasicSchoolNoticeBean) mGson.fromJson(mElement, mClass);
                            list.add(mNotice);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        } catch (Throwable e) {
                        }
                    }
                }
            }
            return list;
        }
        // Callers must null-check the result, since non-array input returns null here.
        return null;
    }
}
