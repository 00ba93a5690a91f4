/*
 * Shows one line of text per item in a RecyclerView and reports taps to a ClickChapter. The public
 * constructor fills the shared texts list from DataModel titles, in list order. The
 * package-private constructor leaves the list empty so a subclass such as OtherAppAdapter can fill
 * it. Binding and the item count both read that list, so row n always shows texts.get(n).
 */
package basic.math.freeapp.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import basic.math.freeapp.Model.DataModel;
import basic.math.freeapp.other.ClickChapter;

import java.util.ArrayList;

/** A row per chapter title; a tap gives the ClickChapter its adapter position. */
public class ChapterAdapter extends RecyclerView.Adapter<ChapterAdapter.Holder> {

    /**
     * Package-visible so a subclass can add its labels after calling the two-argument constructor.
     */
    final ArrayList<String> texts = new ArrayList<>();
    private final Context context;
    private final ClickChapter clickChapter;

    public ChapterAdapter(ArrayList<DataModel> dataModelArrayList, Context context, ClickChapter clickChapter) {
        this(context, clickChapter);
        for (DataModel dataModel : dataModelArrayList) {
            texts.add(dataModel.getTitle());
        }
    }

    ChapterAdapter(Context context, ClickChapter clickChapter) {
        this.context = context;
        this.clickChapter = clickChapter;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root of simple_list_item_1 is a TextView, which the cast in onBindViewHolder relies
        // on.
        return new Holder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ((TextView) holder.itemView).setText(texts.get(position));
    }

    @Override
    public int getItemCount() {
        return texts.size();
    }

    class Holder extends RecyclerView.ViewHolder {

        Holder(View itemView) {
            super(itemView);
            // The position is read when the tap happens, so the listener gets the row's current
            // index; RecyclerView gives NO_POSITION (-1) for a row that is being removed.
            itemView.setOnClickListener(v -> clickChapter.viewChapter(getAdapterPosition(), v));
        }
    }
}
