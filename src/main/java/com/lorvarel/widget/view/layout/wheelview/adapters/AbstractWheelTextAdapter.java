package com.lorvarel.widget.view.layout.wheelview.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel adapter whose items are a layout with a text view showing {@link #getItemText(int)}.
 * Subclasses give the count and the texts; {@link #notifyDataChangedEvent()} tells the wheel the
 * data changed.
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    protected Context context;
    protected LayoutInflater inflater;
    /** Layout of one item. */
    protected int itemResourceId;
    /** Id of the text view inside the item layout; 0 when the layout itself is the text view. */
    protected int itemTextResourceId;

    private List<DataSetObserver> mObservers;

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
        this.context = context;
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * The text of the item at index; null shows an empty item.
     */
    protected abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        if (convertView == null) {
            convertView = inflater.inflate(itemResourceId, parent, false);
        }
        TextView textView = getTextView(convertView);
        if (textView != null) {
            CharSequence text = getItemText(index);
            textView.setText(text == null ? "" : text);
        }
        return convertView;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(itemResourceId, parent, false);
        }
        TextView textView = getTextView(convertView);
        if (textView != null) {
            textView.setText("");
        }
        return convertView;
    }

    private TextView getTextView(View view) {
        if (itemTextResourceId == 0 && view instanceof TextView) {
            return (TextView) view;
        }
        View text = itemTextResourceId != 0 ? view.findViewById(itemTextResourceId) : null;
        if (text instanceof TextView) {
            return (TextView) text;
        }
        return view instanceof TextView ? (TextView) view : null;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        if (mObservers == null) {
            mObservers = new ArrayList<>();
        }
        mObservers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (mObservers != null) {
            mObservers.remove(observer);
        }
    }

    /**
     * Tells every registered wheel that the items changed.
     */
    protected void notifyDataChangedEvent() {
        if (mObservers != null) {
            for (DataSetObserver observer : new ArrayList<>(mObservers)) {
                observer.onChanged();
            }
        }
    }
}
