package com.obletra.bind;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Binding adapters the generated bindings call from executeBindings.
 */
public class Converters {
    /**
     * One watcher per EditText, pointed at the BindString bound last.
     */
    private static final Map<EditText, EditWatcher> sWatchers = new WeakHashMap<>();

    /**
     * Two-way binding of an EditText: shows the value's text (only when it differs, so the cursor
     * stays put while typing) and writes every edit back into the value. A null value shows ""
     * and takes no edits.
     */
    public static void LbindEditText(EditText view, BindString value) {
        EditWatcher watcher = sWatchers.get(view);
        if (watcher == null) {
            watcher = new EditWatcher();
            sWatchers.put(view, watcher);
            view.addTextChangedListener(watcher);
        }
        // Detached while the text is set, so showing the value does not write it back.
        watcher.value = null;
        String text = value == null || value.get() == null ? "" : value.get();
        if (!text.equals(view.getText().toString())) {
            view.setText(text);
            view.setSelection(text.length());
        }
        watcher.value = value;
    }

    /**
     * Shows the value's text; a null value or text shows "".
     */
    public static void bindTextView(TextView view, BindString value) {
        view.setText(value == null || value.get() == null ? "" : value.get());
    }

    public static void bindOnClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    private static class EditWatcher implements TextWatcher {
        BindString value;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        /** Written here, as data binding's text watcher does: every screen's afterTextChanged then reads the new text. */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (value != null) {
                value.set(s.toString());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
