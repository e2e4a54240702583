/*
 * Shows the user's saved collection records in a paged list filtered by type, with multi-select
 * deletion. When the screen is opened with a "sessionInfo" extra, tapping a record instead
 * forwards it into that chat session. The presenter fetches pages and deletes records, calling
 * back into showMyCollection and onCollectionError. Every load reads the shared pageNum and
 * filterType, and showMyCollection uses pageNum to decide whether a response replaces or extends
 * the list. Each reload path (pull-to-refresh, resume, filter tabs, bulk delete) first resets
 * pageNum to 1, while load-more increments it.
 */
package com.syrivel.im.ui.activity.center;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrivel.im.R;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.GoodsDetailsEntity;
import com.syrivel.im.entity.MessageInfo;
import com.syrivel.im.entity.MyCollectionEntity;
import com.syrivel.im.entity.SessionInfo;
import com.syrivel.im.presenter.MyCollectionPresenter;
import com.syrivel.im.presenter.BasePresenter;
import com.syrivel.im.ui.activity.market.GoodsDetailsActivity;
import com.syrivel.im.ui.adapter.MyCollectionAdapter;
import com.syrivel.im.ui.widget.CollectionLongPopWindow;
import com.syrivel.im.ui.widget.ForwardDialog;
import com.syrivel.im.ui.widget.ShareGoodsDialog;
import com.syrivel.im.view.MyCollectionView;
import com.syrivel.im.util.TextHelper;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyCollectionActivity extends BaseActivity<MyCollectionPresenter> implements
        MyCollectionView {

    @BindView(R.id.goodList)
    RecyclerView goodList;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.dividerAll)
    View dividerAll;
    @BindView(R.id.dividerImage)
    View dividerImage;
    @BindView(R.id.dividerText)
    View dividerText;
    @BindView(R.id.dividerGoods)
    View dividerGoods;
    @BindView(R.id.choice)
    TextView choice;
    @BindView(R.id.layBottom)
    RelativeLayout layBottom;
    @BindView(R.id.allChoice)
    TextView allChoice;

    private MyCollectionAdapter adapter;
    /**
     * The 1-based page most recently requested. It is set before each load call so that
     * showMyCollection, which reads it when the response arrives, can tell page 1 from later
     * pages.
     */
    private int pageNum = 1;
    /**
     * Type filter sent with every load, using the codes listed in onViewClicked. It keeps its
     * value across refresh, load-more and resume.
     */
    private String filterType = "";
    /**
     * Scratch list shared by the bulk delete and deleteCollection. Each of them clears it before
     * filling it, and the same list instance is handed to the presenter.
     */
    private List<String> selectedIds = new ArrayList<>();
    /**
     * Non-null only when the launching intent carried a "sessionInfo" extra. It switches item
     * clicks from opening details to forwarding.
     */
    SessionInfo sessionInfo;
    /**
     * The message built by the latest forward click. Dialog callbacks read this field when they
     * fire, not when they are created.
     */
    MessageInfo messageInfo;
    @Override
    public int getResId() {
        return R.layout.activity_my_collection;
    }

    @Override
    public BasePresenter initPresenter() {
        return new MyCollectionPresenter(this);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // In forward mode the multi-select button is hidden, so selection can't be turned on from
        // the choice button.
        sessionInfo= (SessionInfo) getIntent().getSerializableExtra("sessionInfo");
        if(sessionInfo!=null){
            choice.setVisibility(View.GONE);
        }
        goodList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyCollectionAdapter();
        goodList.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onCollectionItemClick);
        adapter.setOnItemLongClickListener(new MyCollectionItemListener(this));
        // Pull-to-refresh restarts from page 1 with the current filter. Load-more requests the
        // next page and relies on showMyCollection to append it.
        refresh.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            getPresenter().loadMyCollections(pageNum, filterType);
        });
        refresh.setOnLoadMoreListener(refreshLayout -> {
            pageNum++;
            getPresenter().loadMyCollections(pageNum, filterType);
        });

        // The empty view is inflated without a parent and handed to the adapter, which shows it
        // while the list has no rows.
        View emptyView = getLayoutInflater().inflate(R.layout.item_collection_empty, null);
        ImageView image = (ImageView) TextHelper.setSizeAndFind(-1, -1, emptyView, R.id.image);
        image.setBackgroundResource(R.mipmap.empty_collection);
        TextView overView = emptyView.findViewById(R.id.title);
        overView.setText("暂无收藏");
        adapter.setEmptyView(emptyView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 each time the activity returns to the foreground, for example after
        // coming back from a details screen opened below. The current filter is kept.
        pageNum = 1;
        getPresenter().loadMyCollections(pageNum, filterType);
    }

    @Override
    public void showMyCollection(MyCollectionEntity entity) {
        // Page 1 replaces the adapter data and ends the refresh animation. Any later page is
        // appended and ends the load-more animation.
        if (pageNum == 1) {
            refresh.finishRefresh();
            adapter.setNewData(entity.records);
        } else {
            refresh.finishLoadMore();
            adapter.addData(entity.records);
        }
        // Compares total with pages fetched times page size. With total 25 and size 10, page 2
        // gives 25 <= 20 (false) and page 3 gives 25 <= 30 (true). A total that fills pages
        // exactly, such as 20, is true on page 2.
        if (entity.total <= pageNum * entity.size) {
            refresh.setNoMoreData(true);
        } else {
            refresh.setNoMoreData(false);
        }
    }

    @Override
    public void onCollectionError(int position) {
        // A position other than -1 is taken as a row index, and only that row is removed without a
        // reload. -1 is the value the bulk delete passes to removeCollections; it reloads page 1
        // and leaves multi-select mode instead.
        if (position != -1) {
            adapter.remove(position);
        } else {
            pageNum = 1;
            getPresenter().loadMyCollections(pageNum, filterType);
            choice.setText("多选");
            layBottom.setVisibility(View.GONE);
            adapter.setSelectable(false);
        }
    }

    @OnClick({R.id.choice, R.id.allChoice, R.id.all, R.id.layImage, R.id.text, R.id.goods,R.id.delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.choice:
                // With no rows loaded, multi-select is refused and only a toast is shown.
                if(adapter.getData().size()==0){
                    toast("暂无收藏");
                    break;
                }
                // The bottom bar's visibility is the multi-select state: visible means on. This
                // branch turns it off and clears every checkbox before redrawing.
                if (layBottom.getVisibility() == View.VISIBLE) {
                    choice.setText("多选");
                    layBottom.setVisibility(View.GONE);
                    adapter.setSelectable(false);
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        adapter.getData().get(i).isCheck = false;
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    choice.setText("取消");
                    layBottom.setVisibility(View.VISIBLE);
                    adapter.setSelectable(true);
                }
                break;
            case R.id.delete:
                // Collects the ids of all checked rows across every loaded page. With none
                // checked, a toast is shown and no request is made.
                selectedIds.clear();
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (adapter.getData().get(i).isCheck) {
                        selectedIds.add(adapter.getData().get(i).id);
                    }
                }
                if(selectedIds.size()==0){
                    toast("请选择需要删除的收藏");
                    break;
                }
                getPresenter().removeCollections(selectedIds, -1);
                break;
            case R.id.allChoice:
                // The button's own label holds the toggle state. While it reads the select-all
                // text, every loaded row gets checked and the label flips; otherwise every row is
                // unchecked.
                if (allChoice.getText().toString().equals("全选")) {
                    allChoice.setText("取消全选");
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        adapter.getData().get(i).isCheck = true;
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    allChoice.setText("全选");
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        adapter.getData().get(i).isCheck = false;
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            // filter codes: "" all, "0" goods, "1" text, "2" image
            case R.id.all:
                dividerAll.setVisibility(View.VISIBLE);
                dividerImage.setVisibility(View.GONE);
                dividerText.setVisibility(View.GONE);
                dividerGoods.setVisibility(View.GONE);
                pageNum = 1;
                filterType = "";
                getPresenter().loadMyCollections(pageNum, filterType);
                break;
            case R.id.layImage:
                dividerAll.setVisibility(View.GONE);
                dividerImage.setVisibility(View.VISIBLE);
                dividerText.setVisibility(View.GONE);
                dividerGoods.setVisibility(View.GONE);
                pageNum = 1;
                filterType = "2";
                getPresenter().loadMyCollections(pageNum, filterType);
                break;
            case R.id.text:
                dividerAll.setVisibility(View.GONE);
                dividerImage.setVisibility(View.GONE);
                dividerText.setVisibility(View.VISIBLE);
                dividerGoods.setVisibility(View.GONE);
                pageNum = 1;
                filterType = "1";
                getPresenter().loadMyCollections(pageNum, filterType);
                break;
            case R.id.goods:
                dividerAll.setVisibility(View.GONE);
                dividerImage.setVisibility(View.GONE);
                dividerText.setVisibility(View.GONE);
                dividerGoods.setVisibility(View.VISIBLE);
                pageNum = 1;
                filterType = "0";
                getPresenter().loadMyCollections(pageNum, filterType);
                break;
        }
    }

    /**
     * With a session, builds a MessageInfo from the clicked record by its type and shows a confirm
     * dialog. Confirming posts the message on the default EventBus and closes this screen. Without
     * a session, it toggles the row's checkbox in multi-select mode or opens a details screen.
     */
    public void onCollectionItemClick(BaseQuickAdapter adapter, View view, int position) {
        if(sessionInfo!=null){
            MyCollectionEntity.RecordsBean recordsBean = this.adapter.getData().get(position);
            messageInfo = new MessageInfo();
            // A record type outside 0 to 2 leaves a fresh, empty MessageInfo and shows nothing.
            switch (recordsBean.type) {
                case 0: {
                    // Type 0 stores a goods detail as JSON in context. Its id, first image, name
                    // and price are copied into a GoodsBean, which is itself serialized as the
                    // message content.
                    GoodsDetailsEntity goodsDetailsEntity = new Gson().fromJson(recordsBean.context, GoodsDetailsEntity.class);
                    messageInfo.messageType = MessageInfo.MessageType.GOODS;
                    MessageInfo.GoodsBean goodsBean = new MessageInfo.GoodsBean();
                    goodsBean.goodsId = goodsDetailsEntity.id;
                    goodsBean.imageUrl = goodsDetailsEntity.firstImg;
                    goodsBean.title = goodsDetailsEntity.goodsName;
                    goodsBean.price = goodsDetailsEntity.goodsPrice;
                    messageInfo.goods = goodsBean;
                    messageInfo.content = new Gson().toJson(messageInfo.goods);
                    ShareGoodsDialog shareGoodsDialog = new ShareGoodsDialog(this);
                    shareGoodsDialog.setOnDialogClickListener(() -> {
                        EventBus.getDefault().post(messageInfo);
                        finish();
                    });
                    shareGoodsDialog.showGoods(sessionInfo, goodsDetailsEntity);
                }
                break;
                case 1: {
                    // Type 1 is plain text: context becomes the text body, and the TextBean's JSON
                    // becomes the content.
                    messageInfo.messageType = MessageInfo.MessageType.TEXT;
                    MessageInfo.TextBean textBean = new MessageInfo.TextBean();
                    textBean.content = recordsBean.context;
                    messageInfo.text = textBean;
                    messageInfo.content = new Gson().toJson(messageInfo.text);
                    ForwardDialog forwardDialog = new ForwardDialog(this);
                    forwardDialog.setOnDialogClickListener(() -> {
                        EventBus.getDefault().post(messageInfo);
                        finish();
                    });
                    forwardDialog.showForward(sessionInfo,messageInfo, 1);
                }
                break;
                case 2: {
                    // Type 2 holds an image address in context. Glide loads it as a bitmap
                    // asynchronously and hands it to a MyCollectionShareTarget together with the
                    // empty ImageBean and the record, and this method returns before that load
                    // completes.
                    messageInfo.messageType = MessageInfo.MessageType.IMAGE;
                    MessageInfo.ImageBean imageBean = new MessageInfo.ImageBean();
                    RequestBuilder<Bitmap> bitmapRequestBuilder = Glide.with(this).asBitmap();
                    bitmapRequestBuilder.load(recordsBean.context);
                    bitmapRequestBuilder.into(new MyCollectionShareTarget(this, imageBean,recordsBean));
                }
                break;
            }

        }else{
            // In multi-select mode, a tap flips only that row's checkbox and redraws just that
            // row.
            if(this.adapter.getSelectable()){
                this.adapter.getData().get(position).isCheck = !this.adapter.getData().get(position).isCheck;
                this.adapter.notifyItemChanged(position);
            }else{
                if (this.adapter.getData().get(position).type == 0) {
                    Intent intent = new Intent(this, GoodsDetailsActivity.class);
                    // targerId must be a decimal integer string, because Integer.parseInt throws
                    // NumberFormatException otherwise.
                    intent.putExtra("goodsId", Integer.parseInt(this.adapter.getData().get(position).targerId));
                    startActivity(intent);
                } else {
                    // Non-goods records pass the whole record to CollectionDetailsActivity as a
                    // Serializable extra.
                    Intent intent = new Intent(this, CollectionDetailsActivity.class);
                    intent.putExtra("collection", (Serializable) this.adapter.getData().get(position));
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Deletes one record by id. Unlike the bulk delete, which passes -1, this passes the row
     * position, which is the value onCollectionError checks to remove a single row without
     * reloading.
     */
    public void deleteCollection(int position, String id) {
        selectedIds.clear();
        selectedIds.add(id);
        getPresenter().removeCollections(selectedIds, position);
    }

    /**
     * Shows a CollectionLongPopWindow for the pressed record just above the pressed row. A
     * CollectionLongPressAction tied to the row position is set as its click listener.
     */
    public boolean onCollectionItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        CollectionLongPopWindow collectionLongPopWindow = new CollectionLongPopWindow(this, this.adapter.getData().get(position));
        // measure(0, 0) uses UNSPECIFIED specs, so the content reports its natural height. That
        // height then sizes the window and offsets its position.
        collectionLongPopWindow.getContentView().measure(0, 0);
        int height = collectionLongPopWindow.getContentView().getMeasuredHeight();
        collectionLongPopWindow.setHeight(height);
        collectionLongPopWindow.setOnMessageClickListener(new CollectionLongPressAction(this, position));
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        // Placing the window at the row's screen y minus its height puts the window's bottom edge
        // on the row's top edge. For example, a row at y 800 with a 120-pixel popup puts the popup
        // at y 680.
        collectionLongPopWindow.showAtLocation(view, Gravity.TOP, x, y - height);
        return false;
    }
}
