/*
 * Collects a complaint about a chat session: the user picks a reason, writes up to 200 characters,
 * gives a phone number and attaches up to five images, then ComplaintPresenter submits it. The
 * session comes from the "sessionInfo" Intent extra, and reasons arrive through showReasons. The
 * image grid holds the picked paths followed by an "add" sentinel tile. On submit the images are
 * uploaded one at a time, each onImageUploaded call starting the next, until the comma-joined
 * server paths go out with the complaint. showSubmitSuccess shows a dialog that closes the
 * activity.
 */
package com.syrivel.im.ui.activity.chat;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.syrivel.im.R;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.ComplaintResonEntity;
import com.syrivel.im.entity.SessionInfo;
import com.syrivel.im.entity.UploadImageEntity;
import com.syrivel.im.presenter.ComplaintPresenter;
import com.syrivel.im.presenter.base.Attachable;
import com.syrivel.im.ui.adapter.ComplaintAdapter;
import com.syrivel.im.ui.adapter.ImageAdapter;
import com.syrivel.im.ui.widget.TipDialog;
import com.syrivel.im.util.AppUtils;
import com.syrivel.im.util.ImageEngine;
import com.syrivel.im.view.ComplaintView;

import java.util.ArrayList;
import java.util.List;

import com.syrivel.im.util.TextHelper;
import com.luck.picture.lib.tools.PictureFileUtils;

public class ComplaintActivity extends BaseActivity<ComplaintPresenter> implements ComplaintView {
    @BindView(R.id.lay_reason)
    LinearLayout layReason;
    @BindView(R.id.image_list)
    RecyclerView imageList;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.lay_content)
    LinearLayout layContent;
    @BindView(R.id.reason_list)
    RecyclerView reasonList;
    private ImageAdapter imageAdapter;
    private ComplaintAdapter complaintAdapter;
    /**
     * Key of the reason tapped in reasonList; it stays null until a reason is picked.
     */
    private String selectedReasonKey;
    /**
     * Set to the image adapter's data on submit, so it holds local paths plus any trailing "add"
     * entry; the upload chain reads it by index.
     */
    private List<String> selectedImages = new ArrayList<>();
    /**
     * Server paths returned so far in the current upload chain; its size is also the index of the
     * next image to upload.
     */
    private List<String> uploadedPaths = new ArrayList<>();
    private SessionInfo sessionInfo;

    @Override
    public int getResId() {
        return R.layout.activity_complaint;
    }

    @Override
    public void showReasons(List<ComplaintResonEntity> types) {
        complaintAdapter.setNewData(types);
    }

    @Override
    public void onImageUploaded(UploadImageEntity entity) {
        uploadedPaths.add(entity.path);
        // Example: selectedImages is [a, b, "add"]. After a uploads, uploadedPaths has one entry
        // and index 1 is b, so b is uploaded. After that it has two entries, index 2 is "add", and
        // the complaint is submitted with "pa,pb". With five images and no sentinel, the chain
        // stops once the index reaches the list size.
        if (selectedImages.size() > uploadedPaths.size() && !TextUtils.equals(selectedImages.get(uploadedPaths.size()), "add")) {
            //上传下一张
            getPresenter().uploadComplaintImage(selectedImages.get(uploadedPaths.size()));
        } else {
            //拼接路径提交
            StringBuilder stringBuilder = new StringBuilder();
            // Joins the paths with commas in upload order, with no trailing comma.
            for (int i = 0; i < uploadedPaths.size(); i++) {
                stringBuilder.append(uploadedPaths.get(i));
                if (i < uploadedPaths.size() - 1) {
                    stringBuilder.append(",");
                }
            }
            // A group session is sent as "group"; any other sessionType is sent as "personal".
            getPresenter().submitComplaint(selectedReasonKey,
                    sessionInfo.sessionType == SessionInfo.GROUP ? "group" : "personal",
                    TextHelper.appendToString(new StringBuilder(), sessionInfo.toId, ""),
                    editContent.getText().toString(),
                    phone.getText().toString(),
                    stringBuilder.toString());
        }
    }

    @Override
    public Attachable initPresenter() {
        return new ComplaintPresenter(this);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        sessionInfo = (SessionInfo) getIntent().getSerializableExtra("sessionInfo");
        // Without a session nothing below is set up: no text watcher, no adapters and no reason
        // request.
        if (sessionInfo == null) {
            toast("数据异常");
            return;
        }
        editContent.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;//监听前的文本
            private int editStart; // 光标开始位置
            private int editEnd; // 光标结束位置
            private final int charMaxNum = 200;


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                editStart = editContent.getSelectionStart();
                editEnd = editContent.getSelectionEnd();
                // temp is taken in beforeTextChanged. Past 200 characters, the span ending at the
                // cursor is cut and the cursor is put back where it was, or at the end when that
                // is now past the text.
                if ((temp.length()) > charMaxNum) {
                    // With the cursor at 201 after one character is typed past 200, this deletes
                    // the range 200 to 201, which is the character just before the cursor.
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = Math.min(editStart, s.length());
                    // setText moves the cursor, so the position saved before it is applied again
                    // afterwards.
                    editContent.setText(s);
                    editContent.setSelection(tempSelection);
                }
                // The counter shows the current length against the 200 limit, for example
                // "37/200".
                num.setText(s.length() + "/200");
            }
        });
        // Five columns fit the five images plus, at most, one wrapped "add" tile.
        imageList.setLayoutManager(new GridLayoutManager(this, 5));
        imageAdapter = new ImageAdapter();
        imageList.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(this::onImageItemClick);
        imageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // "add" is appended when the last item is not "add", before the tapped position is
            // removed.
            if (!imageAdapter.getData().get(imageAdapter.getItemCount() - 1).equals("add")) {
                imageAdapter.addData("add");
            }
            // position indexes the list from before the sentinel was appended at the end, so it
            // still points at the tapped image. Removing one of five images leaves four images
            // plus "add".
            imageAdapter.remove(position);
        });
        // The grid starts with only the sentinel, which onImageItemClick treats as the picker
        // button.
        imageAdapter.addData("add");

        reasonList.setLayoutManager(new LinearLayoutManager(this));
        complaintAdapter = new ComplaintAdapter();
        reasonList.setAdapter(complaintAdapter);
        // Picking a reason hides the reason list, shows the content form and records the reason's
        // key for submission.
        complaintAdapter.setOnItemClickListener((adapter, view, position) -> {
            layContent.setVisibility(View.VISIBLE);
            layReason.setVisibility(View.GONE);
            selectedReasonKey = complaintAdapter.getData().get(position).key;
        });

        // The types come back through showReasons, which replaces the adapter's data.
        getPresenter().loadComplaintTypes();

    }

    @Override
    public void showSubmitSuccess() {
        TipDialog dialog = new TipDialog(ComplaintActivity.this);
        // The dialog's click listener finishes this activity, closing the complaint screen.
        dialog.setOnDialogClickListener(this::finish);
        dialog.showTip("提示", "提交成功，请保持电话畅通。\n投诉专员将2个工作日内与你取得联系！", "", "知道了");
    }

    public void onImageItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only a tap on the last item, and only while it is the "add" sentinel, opens the picker;
        // taps on images do nothing.
        if (position == (imageAdapter.getItemCount() - 1) && TextUtils.equals(imageAdapter.getData().get(position), "add")) {
            // 打开图片选择，结果在onActivityResult中按请求码188返回
            PictureSelector selector = PictureSelector.create(this);
            PictureSelectionModel model = new PictureSelectionModel(selector, PictureConfig.TYPE_IMAGE);
            model.loadImageEngine(ImageEngine.getInstance());
            // itemCount includes the sentinel, so this caps the total at five images: with two
            // images plus "add" it allows 6 - 3 = 3 more.
            model.maxSelectNum(6 - imageAdapter.getItemCount());
            model.minSelectNum(1);
            model.imageSpanCount(4);
            model.selectionMode(PictureConfig.MULTIPLE);
            model.previewImage(true);
            model.isCamera(true);
            model.isZoomAnim(true);
            model.enableCrop(false);
            model.compress(true);
            model.cropImageWideHigh(160, 160);
            model.withAspectRatio(1, 1);
            model.rotateEnabled(false);
            model.forResult(PictureConfig.CHOOSE_REQUEST);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            // 图片选择结果回调
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            List<String> imagePath = new ArrayList<>();
            // Adds one path per selected item; which getter is used depends on isCut() and then
            // isCompressed(), checked in that order.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isCut()) {
                    imagePath.add(list.get(i).getCutPath());
                } else if (list.get(i).isCompressed()) {
                    imagePath.add(list.get(i).getCompressPath());
                } else {
                    imagePath.add(list.get(i).getPath());
                }
            }
            // The new paths are inserted at index 0 so the sentinel stays last.
            imageAdapter.addData(0, imagePath);
            // With more than five entries, the last one is removed.
            if (imageAdapter.getData().size() > 5) {
                // The last entry is the sentinel, so reaching five images drops the "add" tile.
                // For example, three images plus "add", with two more picked, makes six entries
                // and leaves five images.
                imageAdapter.remove(imageAdapter.getData().size() - 1);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the picture library's cache directory for this context when the activity is
        // destroyed.
        PictureFileUtils.deleteAllCacheDirFile(this);
    }


    @OnClick(R.id.btn_submit)
    public void onViewClicked(View view) {
        if (AppUtils.isThrottled()) {
            return;
        }
        if (TextHelper.isEmpty(editContent)) {
            toast("请输入投诉内容");
            return;
        }
        if (TextHelper.isEmpty(phone)) {
            toast("请输入联系电话");
            return;
        }
        // Takes the adapter's own list. A size above 1 means at least one real image, since the
        // sentinel alone gives size 1.
        selectedImages = imageAdapter.getData();
        if (selectedImages.size() > 1) {
            // Cleared so that paths from an earlier attempt do not shift the index that
            // onImageUploaded reads.
            uploadedPaths.clear();
            //上传第一张图片
            getPresenter().uploadComplaintImage(selectedImages.get(0));
        } else {
            //直接提交
            getPresenter().submitComplaint(selectedReasonKey,
                    sessionInfo.sessionType == SessionInfo.GROUP ? "group" : "personal",
                    TextHelper.appendToString(new StringBuilder(), sessionInfo.toId, ""),
                    editContent.getText().toString(),
                    phone.getText().toString(),
                    "");
        }
    }
}
