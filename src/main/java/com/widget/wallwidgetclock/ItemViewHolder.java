/*
 * Holds the views that BoltItemAdapter.getView finds in one bolt row, plus the adapter that
 * created it. A new holder is filled for each row that is built.
 */
package com.widget.wallwidgetclock;

import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViewHolder
{

    final BoltItemAdapter adapter;
    TextView label;
    ImageView gear;
    ImageView shadow;
    ImageView bolt;
    ImageView hourTens;
    ImageView hourOnes;
    ImageView separator;
    ImageView minuteTens;
    ImageView minuteOnes;
    ImageView ampmIndicator;

    public ItemViewHolder(BoltItemAdapter boltadapter)
    {
        adapter = boltadapter;
    }
}
