package com.obletra.bind;

import android.databinding.BaseObservable;

/**
 * An observable text for two-way bound fields: set() tells the bindings (as a change of every
 * property, id 0) and Converters.LbindEditText writes what the user types back into it.
 */
public class BindString extends BaseObservable {
    private String value;

    public BindString() {
    }

    public BindString(String value) {
        this.value = value;
    }

    public String get() {
        return value;
    }

    /**
     * Setting the text it already holds tells no one, so an edit written back from the view does
     * not bind the same text into it again.
     */
    public void set(String value) {
        if (value == null ? this.value == null : value.equals(this.value)) {
            return;
        }
        this.value = value;
        notifyChange();
    }
}
