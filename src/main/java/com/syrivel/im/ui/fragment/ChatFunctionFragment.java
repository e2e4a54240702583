/*
 * Shows a grid of chat extras and turns a tap into an action: asking for a permission, starting a
 * screen, posting an EventBus event or handing off to the host. initData registers for events,
 * sets up the grid and asks ChatSwitchPresenter for the feature switches. The presenter answers
 * through showChatSwitch, which rebuilds the items from those switches and the session read from
 * the "sessionInfo" argument. Each SignalEvent asks again, so the grid follows switch changes.
 * Chosen images return through onActivityResult and leave as MessagePositionEvent posts, and
 * onDestroy unregisters and clears the picker's cache files.
 */
package com.syrivel.im.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.syrivel.im.R;
import com.syrivel.im.event.MessagePositionEvent;
import com.syrivel.im.event.SignalEvent;
import com.syrivel.im.base.BaseFragment;
import com.syrivel.im.entity.ChatMenuEntity;
import com.syrivel.im.entity.ChatSwitchEntity;
import com.syrivel.im.entity.MessageInfo;
import com.syrivel.im.entity.SessionInfo;
import com.syrivel.im.presenter.ChatSwitchPresenter;
import com.syrivel.im.presenter.base.Attachable;
import com.syrivel.im.util.PermissionHelper;
import com.syrivel.im.ui.activity.center.MyCollectionActivity;
import com.syrivel.im.ui.activity.chat.ChoiceCardActivity;
import com.syrivel.im.ui.activity.chat.ChoiceGoodsActivity;
import com.syrivel.im.ui.activity.chat.TransferActivity;
import com.syrivel.im.ui.adapter.ChatMenuAdapter;
import com.syrivel.im.view.ChatSwitchView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.luck.picture.lib.tools.PictureFileUtils;

public class ChatFunctionFragment extends BaseFragment<ChatSwitchPresenter> implements ChatSwitchView {

    @BindView(R.id.menu_list)
    RecyclerView menuList;

    /**
     * Reused on every showChatSwitch call: it is cleared and refilled, then handed to the adapter.
     */
    private List<ChatMenuEntity> menuItems = new ArrayList<>();
    private ChatMenuAdapter menuAdapter;
    /**
     * Read in getLayoutId and used by showChatSwitch and by the TRANSFER and COLLECTION actions. A
     * missing argument leaves it null, and showChatSwitch then throws on sessionInfo.toId.
     */
    private SessionInfo sessionInfo;

    /**
     * Set by the host through setOnItemClickListener. Both callbacks are skipped when no listener
     * is set.
     */
    public interface MenuActionListener {
        void onBeforeItemClick();

        void onCustomClick();
    }

    /**
     * Remains null until setOnItemClickListener is called.
     */
    private MenuActionListener itemClickListener;

    @Override
    public int getLayoutId() {
        // Reads the session here because it must be set before initData loads the switches.
        sessionInfo = (SessionInfo) getArguments().getSerializable("sessionInfo");
        return R.layout.fragment_chat_function;
    }

    @Override
    public Attachable initPresenter() {
        return new ChatSwitchPresenter(this);
    }

    @Override
    public void initData() {
        // Matched by the unregister in onDestroy. Registering once more on the same instance would
        // make EventBus throw.
        EventBus.getDefault().register(this);
        // Four columns, so a private chat with every switch on (eight items) fills exactly two
        // rows.
        menuList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        menuAdapter = new ChatMenuAdapter();
        menuList.setAdapter(menuAdapter);
        menuList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removes itself on the first layout pass, so the adapter gets the list height
                // only once, after it is measured rather than while it is still zero.
                menuList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                menuAdapter.setItemHeight(menuList.getHeight());
            }
        });
        menuAdapter.setOnItemClickListener(this::onMenuItemClick);
        getPresenter().loadChatSwitch();
    }

    /**
     * The item's ChatMenu value picks the action. onBeforeItemClick runs first for every tap,
     * whatever the item.
     */
    public void onMenuItemClick(BaseQuickAdapter  adapter, View view, int position) {
        if (itemClickListener != null) {
            itemClickListener.onBeforeItemClick();
        }
        // The position indexes the adapter's data, which is the list that showChatSwitch set last.
        switch (menuAdapter.getData().get(position).chatMenu) {
            case PHOTO:
                // Photo picking starts in ChatImageSelectListener once storage access is granted.
                // The picker's result comes back in onActivityResult.
                PermissionHelper.getInstance().requestPermission("STORAGE", null, "存储空间", new ChatImageSelectListener(this));
                break;
            case PHOTOGRAPH:
                // The camera needs both the camera and the storage permission, requested together
                // in one call.
                PermissionHelper.getInstance().requestPermissions(true, "拍摄", new ChatPictureClickListener(this), new PermissionHelper.PermissionItem("相机", "CAMERA"), new PermissionHelper.PermissionItem("存储空间", "STORAGE"));
                break;
            case REDPACKET:
                // The red packet has no action here: without a host listener the tap does nothing.
                if (this.itemClickListener != null) {
                    this.itemClickListener.onCustomClick();
                }
                break;
            case TRANSFER:
                Intent transfer = new Intent(getActivity(), TransferActivity.class);
                transfer.putExtra("sessionInfo", sessionInfo);
                startActivity(transfer);
                break;
            case GOODS:
                startActivity(new Intent(getActivity(), ChoiceGoodsActivity.class));
                break;
            case CARD:
                startActivity(new Intent(getActivity(), ChoiceCardActivity.class));
                break;
            case COLLECTION:
                Intent intent = new Intent(getContext(), MyCollectionActivity.class);
                intent.putExtra("sessionInfo", sessionInfo);
                startActivity(intent);
                break;
            case REMIND:
            // Posts a bare MessageInfo whose only set field is its type. Whatever subscribes to
            // MessageInfo decides what it means.
            MessageInfo remind=new MessageInfo();
            remind.messageType=MessageInfo.MessageType.REMIND;
                EventBus.getDefault().post(remind);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and request codes other than the picker's are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                String image = "";
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Each selected image becomes its own message, posted in selection order.
                for (int i = 0; i < selectList.size(); i++) {
                    LocalMedia media = selectList.get(i);
                    // A cropped path is preferred, then a compressed one, then the original file.
                    if (media.isCut()) {
                        image = media.getCutPath();
                    } else if (media.isCompressed()) {
                        image = media.getCompressPath();
                    } else {
                        image = media.getPath();
                    }
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // The decode fills outWidth and outHeight, which become the message's width
                    // and height.
                    BitmapFactory.decodeFile(image, options);
                    MessageInfo info = new MessageInfo();
                    info.messageType = MessageInfo.MessageType.IMAGE;
                    MessageInfo.ImageBean imageBean = new MessageInfo.ImageBean();
                    imageBean.imageUrl = image;
                    imageBean.width = options.outWidth;
                    imageBean.height = options.outHeight;
                    info.image = imageBean;
                    // content carries the same ImageBean as JSON, so a reader of content gets the
                    // path and size without the image field.
                    info.content = new Gson().toJson(imageBean);
                    EventBus.getDefault().post(new MessagePositionEvent(info,info.messageType));
                    try {
                        // Adds 100 ms between posts. Five images hold this method for about half a
                        // second.
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        FragmentActivity activity = getActivity();
        // Throws if the fragment is no longer attached, since deleting the cache files needs a
        // Context.
        Objects.requireNonNull(activity);
        PictureFileUtils.deleteAllCacheDirFile((Context) activity);
    }

    public void setOnItemClickListener(MenuActionListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Callback from ChatSwitchPresenter.loadChatSwitch. It always starts with PHOTO and PHOTOGRAPH
     * and ends with COLLECTION; the session decides the middle.
     */
    @Override
    public void showChatSwitch(ChatSwitchEntity chat) {
        menuItems.clear();
        //相册
        ChatMenuEntity photo = new ChatMenuEntity();
        photo.chatMenu = ChatMenuEntity.ChatMenu.PHOTO;
        photo.header = R.drawable.ic_photo;
        photo.title = "相册";
        menuItems.add(photo);
        //拍摄
        ChatMenuEntity shooting = new ChatMenuEntity();
        shooting.chatMenu = ChatMenuEntity.ChatMenu.PHOTOGRAPH;
        shooting.header = R.drawable.ic_shooting;
        shooting.title = "拍摄";
        menuItems.add(shooting);
        // A toId of -1 skips every switch and gives a fixed six items: PHOTO, PHOTOGRAPH, GOODS,
        // CARD, REMIND, COLLECTION.
        if (sessionInfo.toId == -1) {
            //宝贝
            ChatMenuEntity goods = new ChatMenuEntity();
            goods.chatMenu = ChatMenuEntity.ChatMenu.GOODS;
            goods.header = R.drawable.ic_goods;
            goods.title = "宝贝";
            menuItems.add(goods);
            ChatMenuEntity card = new ChatMenuEntity();
            card.chatMenu = ChatMenuEntity.ChatMenu.CARD;
            card.header = R.drawable.ic_card;
            card.title = "名片";
            menuItems.add(card);
            //戳一戳
            ChatMenuEntity remind = new ChatMenuEntity();
            remind.chatMenu = ChatMenuEntity.ChatMenu.REMIND;
            remind.header = R.mipmap.ic_complaint;
            remind.title = "戳一戳";
            menuItems.add(remind);
        } else {
            // Group chats get four items, or five when groupRed is set. They get no transfer, card
            // or remind item.
            if (sessionInfo.sessionType == SessionInfo.GROUP) {
                //红包
                if (chat.groupRed) {
                    ChatMenuEntity redPacket = new ChatMenuEntity();
                    redPacket.chatMenu = ChatMenuEntity.ChatMenu.REDPACKET;
                    redPacket.header = R.drawable.ic_red_packet;
                    redPacket.title = "红包";
                    menuItems.add(redPacket);
                }
                //宝贝
                ChatMenuEntity goods = new ChatMenuEntity();
                goods.chatMenu = ChatMenuEntity.ChatMenu.GOODS;
                goods.header = R.drawable.ic_goods;
                goods.title = "宝贝";
                menuItems.add(goods);
            } else {
                //红包
                if (chat.personalRed) {
                    ChatMenuEntity redPacket = new ChatMenuEntity();
                    redPacket.chatMenu = ChatMenuEntity.ChatMenu.REDPACKET;
                    redPacket.header = R.drawable.ic_red_packet;
                    redPacket.title = "红包";
                    menuItems.add(redPacket);
                }
                //转账
                if (chat.personalTransfer) {
                    ChatMenuEntity transfer = new ChatMenuEntity();
                    transfer.chatMenu = ChatMenuEntity.ChatMenu.TRANSFER;
                    transfer.header = R.drawable.ic_transfer;
                    transfer.title = "转账";
                    menuItems.add(transfer);
                }
                //宝贝
                ChatMenuEntity goods = new ChatMenuEntity();
                goods.chatMenu = ChatMenuEntity.ChatMenu.GOODS;
                goods.header = R.drawable.ic_goods;
                goods.title = "宝贝";
                menuItems.add(goods);
                //名片
                ChatMenuEntity card = new ChatMenuEntity();
                card.chatMenu = ChatMenuEntity.ChatMenu.CARD;
                card.header = R.drawable.ic_card;
                card.title = "名片";
                menuItems.add(card);
                //戳一戳
                ChatMenuEntity remind = new ChatMenuEntity();
                remind.chatMenu = ChatMenuEntity.ChatMenu.REMIND;
                remind.header = R.drawable.ic_shake;
                remind.title = "戳一戳";
                menuItems.add(remind);
            }
        }
        //收藏
        ChatMenuEntity collect = new ChatMenuEntity();
        collect.chatMenu = ChatMenuEntity.ChatMenu.COLLECTION;
        collect.header = R.drawable.ic_collect;
        collect.title = "收藏";
        menuItems.add(collect);
        menuAdapter.setNewData(menuItems);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(SignalEvent event) {
        if (getPresenter() != null) {
            getPresenter().loadChatSwitch();
        }
    }
}
