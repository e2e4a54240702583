/*
 * Displays a list of AddFriendBean entries in a RecyclerView and reports row taps to a registered
 * AddFriendInterface. When a row is created, its root view gets the adapter as click listener.
 * When it is bound, it gets its position as tag, so onClick can hand that position back to the
 * callback. Taps only have an effect after setAddFriendInterface has supplied a callback.
 */
package com.syrivel.im.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.R;
import com.syrivel.im.message.bean.AddFriendBean;

import java.util.ArrayList;

public class AddFriendAdapter extends RecyclerView.Adapter<AddFriendAdapter.AddFriendViewHolder> implements View.OnClickListener {
    private Context context;
    private ArrayList<AddFriendBean> arrayList;

    public AddFriendAdapter(Context context, ArrayList<AddFriendBean> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public AddFriendViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Inflating with attachToRoot false lets the RecyclerView add the row itself while still
        // applying the parent's layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_addfriend, parent, false);
        AddFriendViewHolder addFriendViewHolder = new AddFriendViewHolder(view);
        addFriendViewHolder.itemView.setOnClickListener(this);
        return addFriendViewHolder;
    }
    @Override
    public void onBindViewHolder(AddFriendViewHolder viewHolder, int i) {
        // The tag carries the row's position to onClick, which casts it back to Integer.
        viewHolder.itemView.setTag(i);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public void onClick(View v) {
        // With no callback registered, a tap is silently ignored.
        if (addFriendInterface!=null){
            addFriendInterface.AddFriend(v,(Integer)v.getTag());
        }
    }

    public class AddFriendViewHolder extends RecyclerView.ViewHolder{
        private ImageView image_touxiang;
        private TextView tv_name;
        public AddFriendViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            image_touxiang = (ImageView) itemView.findViewById(R.id.image_touxiang);
        }
    }

    private AddFriendInterface addFriendInterface;
    /**
     * Receives the tapped view and the row position taken from its tag.
     */
    public interface AddFriendInterface{
        void AddFriend(View v,int i);
    }

    public void setAddFriendInterface(AddFriendInterface addFriendInterface) {
        this.addFriendInterface = addFriendInterface;
    }
}
