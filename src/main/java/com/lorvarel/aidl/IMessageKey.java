/*
 * Constant string keys naming a message's id, type, action, push type and data, plus two action
 * values for click and arrival.
 */
package com.lorvarel.aidl;

public interface IMessageKey {
    String KEY_ID = "key_id";

    String KEY_TYPE = "key_type";

    String KEY_ACTION = "key_action";

    String KEY_ACTION_CLICK = "key_click";

    String KEY_ACTION_ARRIVED = "key_arrived";

    String KEY_PUSH_TYPE = "key_pushType";


    String KEY_DATA = "key_data";
}
