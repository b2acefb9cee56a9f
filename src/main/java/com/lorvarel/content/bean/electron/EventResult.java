/*
 * Wraps a list of events under the JSON key data, starting as an empty list.
 */
package com.lorvarel.content.bean.electron;

import java.util.ArrayList;
import java.util.List;

public class EventResult {
    List<Event> data = new ArrayList<>();
}
