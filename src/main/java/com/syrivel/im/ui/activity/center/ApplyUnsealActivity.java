/*
 * Collects an appeal against a ban: free text capped at 500 characters, a contact phone and up to
 * five images chosen through the picture selector. The image grid keeps a trailing "add"
 * placeholder cell that opens the picker, and picked paths are inserted in front of it. Submitting
 * checks the text fields, then uploads the selected images one at a time, with each
 * onImageUploaded callback starting the next. It finally sends the feedback with the uploaded
 * paths joined by commas. After a successful submission, openUnsealDetails replaces this screen
 * with the details screen for the same type and groupId.
 */
package com.syrivel.im.ui.activity.center;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.UploadImageEntity;
import com.syrivel.im.presenter.UploadPresenter;
import com.syrivel.im.presenter.base.Attachable;
import com.syrivel.im.util.PickerImageEngine;
import com.syrivel.im.view.ApplyUnsealView;
import com.syrivel.im.ui.adapter.ImageAdapter;

import com.syrivel.im.util.TextHelper;

import java.util.ArrayList;
import java.util.List;
import com.syrivel.im.R;

/**
 * 申诉解封
 */
public class ApplyUnsealActivity extends BaseActivity<UploadPresenter> implements ApplyUnsealView {

    @BindView
    EditText editContent;
    @BindView
    TextView num;
    @BindView
    RecyclerView imageList;
    @BindView
    EditText phone;

    /**
     * Appeal type, read from the launching Intent, and passed both to the submission and to the
     * details screen.
     */
    private String type;
    /**
     * Read with getLongExtra, so it is 0 when the launching Intent carries no long value under
     * "groupId".
     */
    private long groupId;
    private ImageAdapter imageAdapter;
    /**
     * Grid contents captured at submit time, possibly ending with the "add" placeholder;
     * uploadedPaths holds server paths in the same order, so its size is the index of the next
     * image to upload.
     */
    private List<String> selectedImages = new ArrayList<>();
    private List<String> uploadedPaths = new ArrayList<>();

    @Override
    public void openUnsealDetails() {
        // Finishing after starting the details screen keeps Back from returning to a form that was
        // already submitted.
        Intent intent = new Intent(this, UnsealDetailsActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("groupId", groupId);
        startActivity(intent);
        finish();
    }

    @Override
    public void onImageUploaded(UploadImageEntity uploadImageEntity) {
        // Worked example: with [a, b, add], after a's upload the size is 1 and b is uploaded;
        // after b's upload the size is 2 and index 2 is "add", so the feedback is sent with
        // "pathA,pathB". A full grid without the placeholder stops when the two sizes match.
        uploadedPaths.add(uploadImageEntity.path);
        // Upload the next selected image, or submit once every image has been uploaded
        if (selectedImages.size() > uploadedPaths.size() && !TextUtils.equals(selectedImages.get(uploadedPaths.size()), "add")) {
            getPresenter().uploadImage(selectedImages.get(uploadedPaths.size()));
        } else {
            // Comma-joins the uploaded paths, with no separator after the last one.
            StringBuilder pathStr = new StringBuilder();
            for (int i = 0; i < uploadedPaths.size(); i++) {
                pathStr.append(uploadedPaths.get(i));
                if (i < uploadedPaths.size() - 1) {
                    pathStr.append(",");
                }
            }

            getPresenter().submitFeedback(type, groupId + "", editContent.getText().toString(), phone.getText().toString(), pathStr.toString());
        }
    }

    @Override
    public Attachable initPresenter() {
        return new UploadPresenter(this);
    }

    @Override
    public int getResId() {
        return R.layout.activity_apply_unseal;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        type = getIntent().getStringExtra("type");
        groupId = getIntent().getLongExtra("groupId", 0);

        editContent.addTextChangedListener(new TextWatcher() {
            private CharSequence charSequence;
            private int start;
            private int end;

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                // Once the text is longer than 500 characters, the range from one character before
                // the selection start to the selection end is deleted and the selection is set
                // back to the earlier start; the counter then shows the current length, e.g.
                // "120/500".
                start = editContent.getSelectionStart();
                end = editContent.getSelectionEnd();
                if (charSequence.length() > 500) {
                    s.delete(start - 1, end);
                    int tempSelection = start;
                    editContent.setText(s);
                    editContent.setSelection(tempSelection);
                }
                num.setText(s.length() + "/500");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                charSequence = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        // Five columns match the five-image limit, so a full grid fits on one row.
        imageList.setLayoutManager(new GridLayoutManager(this, 5));
        this.imageAdapter = new ImageAdapter();
        this.imageList.setAdapter(imageAdapter);
        this.imageAdapter.setOnItemClickListener(this::onImageItemClick);
        this.imageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Keep the trailing "add" cell present after an image is removed
            if (!imageAdapter.getData().get(imageAdapter.getItemCount() - 1).equals("add")) {
                imageAdapter.addData("add");
            }
            // The placeholder is restored before the removal, so the positions in front of it are
            // unaffected: e.g. with five images and no placeholder, removing position 2 leaves
            // four images plus "add".
            imageAdapter.remove(position);
        });

        // The grid starts with only the placeholder, so an untouched form has exactly one item.
        this.imageAdapter.addData("add");
    }

    public void onImageItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the last cell can open the picker, and only when it is the placeholder; tapping an
        // image does nothing here.
        if (position == imageAdapter.getItemCount() - 1) {
            if (TextUtils.equals((CharSequence) imageAdapter.getData().get(position), "add")) {
                PictureSelector selector = PictureSelector.create(this);
                PictureSelectionModel model = new PictureSelectionModel(selector, PictureConfig.TYPE_IMAGE);
                model.loadImageEngine(PickerImageEngine.createEngine());
                // Remaining capacity: the item count includes the placeholder, so with two images
                // present the count is 3 and 6 - 3 = 3 more may be picked, for five in total.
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
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            List<LocalMedia> temp = PictureSelector.obtainMultipleResult(data);
            List<String> tempStr = new ArrayList<>();
            for (int i = 0; i < temp.size(); i++) {
                // For each picked item, prefers the cropped path, then the compressed one, then
                // the original.
                tempStr.add(temp.get(i).isCut() ? temp.get(i).getCutPath() : temp.get(i).isCompressed() ? temp.get(i).getCompressPath() : temp.get(i).getPath());
            }
            // Inserting at index 0 keeps the placeholder last.
            this.imageAdapter.addData(0, tempStr);
            // At most five images: drop the "add" cell once the grid is full
            if (this.imageAdapter.getData().size() > 5) {
                this.imageAdapter.remove(this.imageAdapter.getData().size() - 1);
            }
        }
    }

    @OnClick
    public void onViewClicked() {
        // Both text fields must be filled; images are optional.
        if (TextHelper.isEmpty(editContent)) {
            toast("请填写申诉内容");
            return;
        }
        if (TextHelper.isEmpty(phone)) {
            toast("请输入联系电话");
            return;
        }
        selectedImages = imageAdapter.getData();
        // More than one item means at least one real image. Clearing uploadedPaths makes a
        // repeated submit start again from index 0. A grid holding only the placeholder submits
        // with an empty path string.
        if (selectedImages.size() > 1) {
            uploadedPaths.clear();
            getPresenter().uploadImage(selectedImages.get(0));

        } else {
            getPresenter().submitFeedback(type, groupId + "", editContent.getText().toString(), phone.getText().toString(), "");
        }
    }
}
