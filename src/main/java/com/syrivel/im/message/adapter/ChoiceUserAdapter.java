/*
 * Shows ContactsBean entries as a checkable list grouped under pinyin letter headers, and reports
 * row taps with their position to a ChoiceUserInterface. Checked state is read from each bean's
 * isxuanzhong field at bind time, so the caller changes that field and rebinds to toggle a row.
 * The list needs to be sorted by pinyin, since a header appears wherever the pinyin differs from
 * the previous row.
 */
package com.syrivel.im.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.R;
import com.syrivel.im.message.bean.ContactsBean;

import java.util.ArrayList;

public class ChoiceUserAdapter extends RecyclerView.Adapter<ChoiceUserAdapter.ChoiceUserViewHolder> implements View.OnClickListener {
    private Context context;
    private ArrayList<ContactsBean> arrayList;

    public ChoiceUserAdapter(Context context, ArrayList<ContactsBean> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public ChoiceUserViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_choiceuser, parent, false);
        ChoiceUserViewHolder viewHolder = new ChoiceUserViewHolder(view);
        viewHolder.itemView.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ChoiceUserViewHolder viewHolder, int i) {
        ContactsBean bean = arrayList.get(i);


        // Setting the checked state from the bean on every bind keeps recycled rows from showing
        // another contact's state.
        viewHolder.checkbox.setChecked(bean.isxuanzhong);


        // Show the letter header only for the first entry of each pinyin group
        boolean isDisplayTitle = viewHolder.getAdapterPosition() == 0 ? true : !bean.pinyin.equals(arrayList.get(viewHolder.getAdapterPosition() - 1).pinyin);
        // For pinyin values A, A, B the headers show at positions 0 and 2 and are hidden at 1.
        // Position 0 always shows its header because there is no previous row to compare with.
        viewHolder.title.setVisibility(isDisplayTitle ? View.VISIBLE : View.GONE);
        viewHolder.title.setText(bean.pinyin);

        // The root view carries the position so onClick can return it to the callback.
        viewHolder.itemView.setTag(i);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ChoiceUserViewHolder extends RecyclerView.ViewHolder {

        private CheckBox checkbox;
        private TextView title;
        private TextView tv_name;
        private ImageView header;

        public ChoiceUserViewHolder(View itemView) {
            super(itemView);
            checkbox = (CheckBox) itemView.findViewById(R.id.checkbox);
            title = (TextView) itemView.findViewById(R.id.title);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            header = (ImageView) itemView.findViewById(R.id.header);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored until a callback is registered.
        if (choiceUserInterface != null) {
            choiceUserInterface.ChoiceUser(v, (Integer) v.getTag());
        }
    }

    private ChoiceUserInterface choiceUserInterface;

    public interface ChoiceUserInterface {
        void ChoiceUser(View v, int i);
    }

    public void setChoiceUserInterface(ChoiceUserInterface choiceUserInterface) {
        this.choiceUserInterface = choiceUserInterface;
    }
}
