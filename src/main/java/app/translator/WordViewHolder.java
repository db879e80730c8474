/*
 * Looks up the two TextViews of one word row once, so the adapter and listeners can reach them
 * without repeated lookups.
 */
package app.translator;

import android.view.View;
import android.widget.TextView;

import com.beldevik.R;

import androidx.recyclerview.widget.RecyclerView;

public final class WordViewHolder extends RecyclerView.ViewHolder {
    public final TextView sourceView;
    public final TextView targetView;

    public WordViewHolder(View view) {
        super(view);
        // These ids also serve as the tag keys under which onBindViewHolder stores each entry's
        // id.
        View sourceResult = view.findViewById(R.id.sourceTextView);
        this.sourceView = (TextView) sourceResult;
        View targetResult = view.findViewById(R.id.targetTextView);
        this.targetView = (TextView) targetResult;
    }
}
