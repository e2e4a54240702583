/*
 * Runs a form for publishing a new goods listing or editing an existing one, with all input
 * collected into one shared GoodsReleaseInfo. initWidget picks the mode from the "GoodsId" extra.
 * In edit mode the presenter loads the goods and calls showGoodsInfo. In new mode it creates an
 * empty info object and requests location permission. The image grid keeps an "add" placeholder as
 * its last cell. On release, local image paths are uploaded one at a time through the presenter,
 * each reply arriving in onImageUploaded, before updateGoods or publishGoods runs;
 * showReleaseSuccess then hands the result to the success screen.
 */
package com.syrivel.im.ui.activity.market;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.syrivel.im.R;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.AddressEntity;
import com.syrivel.im.entity.GoodsEntity;
import com.syrivel.im.entity.GoodsReleaseInfo;
import com.syrivel.im.entity.UploadImageEntity;
import com.syrivel.im.presenter.GoodsReleasePresenter;
import com.syrivel.im.presenter.base.Attachable;
import com.syrivel.im.util.ImageEngine;
import com.syrivel.im.util.PermissionHelper;
import com.syrivel.im.util.PriceKeyboardHelper;
import com.syrivel.im.util.user.ConfigManager;
import com.syrivel.im.view.GoodsReleaseView;
import com.syrivel.im.ui.activity.WebViewActivity;
import com.syrivel.im.ui.adapter.ImageAdapter;
import com.syrivel.im.ui.widget.AddSearchDialog;
import com.syrivel.im.ui.widget.AreasPickerDialog;
import com.syrivel.im.ui.widget.ScrollEditText;
import com.syrivel.im.ui.widget.StateButton;
import com.wanglu.photoviewerlibrary.PhotoViewer;

import java.util.ArrayList;
import java.util.List;
import com.luck.picture.lib.tools.PictureFileUtils;

public class GoodsReleaseActivity extends BaseActivity<GoodsReleasePresenter> implements GoodsReleaseView {

    @BindView(R.id.agreement)
    CheckBox agreement;
    @BindView(R.id.goods_name)
    EditText goodsName;
    @BindView(R.id.classify)
    TextView classify;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.goods_Des)
    ScrollEditText goodsDes;
    @BindView(R.id.image_list)
    RecyclerView imageList;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.is_new)
    Switch isNew;
    @BindView(R.id.add_search)
    Switch addSearch;
    @BindView(R.id.release)
    StateButton release;
    @BindView(R.id.cost)
    EditText cost;
    @BindView(R.id.freight)
    EditText freight;
    @BindView(R.id.chose_price)
    TextView chosePrice;
    @BindView(R.id.price)
    EditText price;
    @BindView(R.id.freeShipping)
    RadioButton freeShipping;
    @BindView(R.id.selfMention)
    RadioButton selfMention;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.stock)
    EditText stock;
    @BindView(R.id.layPriceSelect)
    LinearLayout layPriceSelect;
    /**
     * Read from the launching intent and passed unchanged to the success screen in
     * showReleaseSuccess.
     */
    private boolean isReturn;
    private PriceKeyboardHelper keyboardHelper;
    /**
     * Shared form state. Created in initWidget for new goods, or replaced in showGoodsInfo when
     * editing; the click and result handlers write into it.
     */
    private GoodsReleaseInfo releaseInfo;
    private ImageAdapter imageAdapter;
    /**
     * Remote paths returned by uploads, in upload order. Its size is also the index of the next
     * local image to upload.
     */
    private List<String> fileUriString = new ArrayList<>();
    /**
     * Local image paths still to upload, collected on each release click.
     */
    private List<String> imagePath = new ArrayList<>();

    //声明AMapLocationClient类对象
    public AMapLocationClient locationClient = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption locationOption = null;
    @SuppressLint("SetTextI18n")
    public AMapLocationListener locationListener = new GoodsReleaseLocationListener(this);

    /**
     * Delivery label for the price panel, starting as self pickup; confirmPrice turns a non-empty
     * value into a "free" or "self" delivery type.
     */
    String deliveryText = "自提";
    /**
     * Zero means a new listing; any other value means the listing with that id is being edited.
     */
    private int goodsId;

    @Override
    public int getResId() {
        return R.layout.activity_goods_release;
    }

    @Override
    public void initWidget() {
        super.initWidget();

        isReturn = getIntent().getBooleanExtra("isReturn", false);
        SpannableStringBuilder spanStr = new SpannableStringBuilder();
        // The string is 16 characters long; the span range 6 to 16 covers the bracketed agreement
        // title from its opening to its closing mark.
        spanStr.append("已阅读并同意《闲置商品交易协议》");
        ClickableSpan span = new ClickableSpan() {//显然，这里使用了匿名内部类

            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(GoodsReleaseActivity.this, WebViewActivity.class);
                // The agreement page address is the configured h5Domain followed by a fixed route
                // for the goods trade agreement.
                intent.putExtra(WebViewActivity.H5URL, ConfigManager.currentInstance().getAppConfig().h5Domain + "/#/app/news?type=goodsTrade");
                intent.putExtra(WebViewActivity.TITLE, "闲置商品交易协议");
                startActivity(intent);
            }
        };
        spanStr.setSpan(span, 6, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorAccent)), 6, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpan would not receive taps inside the CheckBox
        // text.
        agreement.setMovementMethod(LinkMovementMethod.getInstance());
        agreement.setText(spanStr);

        goodsDes.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int editStart;
            private int editEnd;

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                // Reads the cursor range so that, once temp exceeds 200 characters, the character
                // just before the cursor is deleted and the cursor is put back at the old start.
                editStart = goodsDes.getSelectionStart();
                editEnd = goodsDes.getSelectionEnd();
                if (temp.length() > 200) {
                    s.delete(editStart - 1, editEnd);
                    goodsDes.setText(s);
                    goodsDes.setSelection(editStart);

                }
                // Updates the counter on every change, e.g. "57/200".
                num.setText(s.length() + "/200");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });

        isNew.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Null-checked because in edit mode releaseInfo is only set once showGoodsInfo runs.
            if (releaseInfo != null) releaseInfo.isNew = isChecked;
        });
        addSearch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (releaseInfo != null) releaseInfo.isQuery = isChecked;
        });

        // Five images per row; with at most ten images this fills two rows.
        imageList.setLayoutManager(new GridLayoutManager(this, 5));
        imageAdapter = new ImageAdapter();
        imageList.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(this::onImageItemClick);
        // Child clicks remove an image. If the grid was full and had no placeholder, "add" is
        // appended first. Because it goes at the end, the clicked position still points at the
        // same item.
        imageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (!imageAdapter.getData().get(imageAdapter.getItemCount() - 1).equals("add")) {
                imageAdapter.addData("add");
            }
            // Entries containing "xdd" came from an existing listing, so they are also dropped
            // from releaseInfo.goodsImgList.
            if (imageAdapter.getData().get(position).contains("xdd")) {
                releaseInfo.goodsImgList.remove(imageAdapter.getData().get(position));
            }
            imageAdapter.remove(position);
        });

        goodsId = getIntent().getIntExtra("GoodsId", 0);
        if (goodsId != 0) {
            // The presenter answers through showGoodsInfo; until then releaseInfo stays null.
            getPresenter().loadGoodsForEdit(goodsId);
        } else {
            releaseInfo = new GoodsReleaseInfo();
            imageAdapter.addData("add");
            // On grant, the starter begins locating; a located address reaches onAddressSelected.
            PermissionHelper.getInstance().requestPermission("LOCATION", "发货地自动定位", "位置信息",
                    new GoodsReleaseLocationStarter(this));
        }

        // One custom keyboard serves the price, cost and freight fields; each touch handler
        // rebinds it to its own field.
        keyboardHelper = new PriceKeyboardHelper(this);
        keyboardHelper.cancelListener = new GoodsReleaseCallback(this);
        keyboardHelper.confirmListener = new PriceSelectHider(this);
        price.setOnTouchListener(new ImageTouchListener(this));
        price.addTextChangedListener(new GoodsPriceInputWatcher(this));

        cost.setOnTouchListener(new DescriptionTouchListener(this));
        cost.addTextChangedListener(new GoodsPriceFormatWatcher(this));

        freight.setOnTouchListener(new PriceTouchListener(this));
        freight.addTextChangedListener(new PriceInputWatcher(this));

        // Choosing a fixed delivery mode clears any typed postage and shows the mode as the
        // freight hint.
        freeShipping.setOnClickListener(view -> {
            deliveryText = "包邮";
            freight.setHint("包邮");
            freight.setText("");
            freight.clearFocus();
        });
        selfMention.setOnClickListener(view -> {
            deliveryText = "自提";
            freight.setHint("自提");
            freight.setText("");
            freight.clearFocus();
        });
    }

    @OnClick({R.id.layAddress, R.id.release, R.id.layPrice,
            R.id.layAddSearch, R.id.layPriceSelect, R.id.layClassify})
    @SuppressLint("SetTextI18n")
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layAddress:
                AreasPickerDialog dialog = new AreasPickerDialog(this);
                // The dialog opens on the current codes and writes the chosen province, city and
                // area codes back into releaseInfo.
                dialog.selectArea(releaseInfo.provinceId, releaseInfo.cityId, releaseInfo.areaId, (province, city, area) -> {
                    releaseInfo.provinceId = province.code;
                    releaseInfo.cityId = city.code;
                    releaseInfo.areaId = area.code;
                    address.setText(province.name + " " + city.name + " " + area.name);
                });
                break;
            case R.id.layClassify:
                Intent intent = new Intent(this, GoodsClassifyActivity.class);
                // Request code 18 is matched in onActivityResult to read the chosen categories.
                startActivityForResult(intent, 18);
                break;
            case R.id.release:
                // Checks run in order and stop at the first failure, so only one toast is shown.
                if (!agreement.isChecked()) {
                    toast("请阅读并同意《闲置商品交易协议》");
                    return;
                }
                // A size of one or less means the grid holds at most the placeholder, i.e. no real
                // image was picked.
                if (imageAdapter.getData().size() <= 1) {
                    toast("请选择商品图片");
                    return;
                }
                if (TextUtils.isEmpty(goodsName.getText().toString())) {
                    toast("请输入商品名称");
                    return;
                }
                if (TextUtils.isEmpty(address.getText().toString())) {
                    toast("请选择发货地");
                    return;
                }
                // The name is stored before the price check, so it persists even when release
                // stops there.
                releaseInfo.goodsName = goodsName.getText().toString();
                if (TextUtils.isEmpty(chosePrice.getText().toString())) {
                    toast("请输入商品价格");
                    return;
                }
                releaseInfo.content = goodsDes.getText().toString();
                releaseInfo.goodsNum = stock.getText().toString();

                // Both lists are rebuilt on every click, so a retry after a failed upload starts
                // again from the first local image.
                fileUriString.clear();
                imagePath.clear();

                if (releaseInfo.goodsImgList == null) {
                    releaseInfo.goodsImgList = new ArrayList<>();
                } else {
                    releaseInfo.goodsImgList.clear();
                }

                // Splits the grid. Remote "xdd" entries and the placeholder stay in goodsImgList;
                // every other entry is a local path to upload. Example: [a.xdd, /sd/1.jpg,
                // /sd/2.jpg, add] gives goodsImgList [a.xdd, add] and imagePath [/sd/1.jpg,
                // /sd/2.jpg].
                for (int i = 0; i < imageAdapter.getData().size(); i++) {
                    if (imageAdapter.getData().get(i).contains("xdd") || imageAdapter.getData().get(i).equals("add")) {
                        releaseInfo.goodsImgList.add(imageAdapter.getData().get(i));
                    } else {
                        imagePath.add(imageAdapter.getData().get(i));
                    }
                }
                if (imagePath.size() > 0) {
                    // Only the first upload starts here; onImageUploaded chains the rest.
                    getPresenter().uploadGoodsImage(imagePath.get(0));
                } else {
                    if (goodsId != 0) {
                        // With nothing to upload, the placeholder is removed before updating. The
                        // publish branch sends the list as built.
                        releaseInfo.goodsImgList.remove("add");
                        getPresenter().updateGoods(releaseInfo);
                    } else {
                        getPresenter().publishGoods(releaseInfo);
                    }
                }
                break;
            case R.id.layAddSearch:
                new AddSearchDialog(this).show();
                break;
            case R.id.layPrice:
                // Opens the price panel with the keyboard bound to the price field and the cursor
                // at the end of the current text.
                keyboardHelper.bindEditText(price);
                price.setFocusable(true);
                price.setFocusableInTouchMode(true);
                price.requestFocus();
                price.setSelection(price.getText().length());
                layPriceSelect.setVisibility(View.VISIBLE);
                break;
            case R.id.layPriceSelect:
                layPriceSelect.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            List<String> imageList = new ArrayList<>();
            for (int i = 0; i < images.size(); i++) {
                // Prefers the cropped file, then the compressed file, then the original path.
                imageList.add(images.get(i).isCut() ? images.get(i).getCutPath() : images.get(i).isCompressed() ? images.get(i).getCompressPath() : images.get(i).getPath());
            }
            // New images go in front so the placeholder stays last.
            imageAdapter.addData(0, imageList);
            // Ten images plus the placeholder give eleven entries; removing the last one drops the
            // placeholder and leaves a full grid of ten.
            if (imageAdapter.getData().size() > 10) {
                imageAdapter.remove(imageAdapter.getData().size() - 1);
            }
        } else if (requestCode == 18 && resultCode == RESULT_OK) {
            String classifyName = data.getStringExtra("secondCategory");
            // The first category id is read from the "provinceId" extra and the second from
            // "secondCategoryId".
            releaseInfo.firstCategoryId = data.getStringExtra("provinceId");
            releaseInfo.secondCategoryId = data.getStringExtra("secondCategoryId");
            classify.setText(classifyName);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showGoodsInfo(GoodsReleaseInfo info) {
        releaseInfo = info;
        if (releaseInfo.goodsImgList != null) {
            // The placeholder is appended to the loaded list itself, so releaseInfo.goodsImgList
            // contains "add" too. The adapter gets a copy, so deleting in the grid does not change
            // that list directly.
            if (info.goodsImgList.size() < 10) {
                info.goodsImgList.add("add");
            }
            imageAdapter.setNewData(new ArrayList<>(info.goodsImgList));
        } else {
            imageAdapter.addData("add");
        }

        goodsName.setText(info.goodsName);
        goodsDes.setText(info.content);
        // Province and area names are joined without a separator, unlike the space-separated text
        // set from pickers.
        address.setText(info.provinceName + info.areaName);
        isNew.setChecked(info.isNew);
        addSearch.setChecked(info.isQuery);
        // Only builds the label for chosePrice; the deliveryText field is set separately for
        // "free" and "self".
        String deliveryLabel = "";
        switch (info.deliveryType) {
            case "noFree":
                deliveryLabel = new StringBuilder("邮费：").append(info.logisticsPrice).toString();
                freight.setText(info.logisticsPrice);
                freight.setHint("邮费");
                break;
            case "free":
                this.deliveryText = "包邮";
                deliveryLabel = "包邮";
                freeShipping.setChecked(true);
                freight.setHint("包邮");
                break;
            case "self":
                this.deliveryText = "自提";
                deliveryLabel = "自提";
                selfMention.setChecked(true);
                freight.setHint("自提");
                break;
        }

        // Example: goodsPrice "25" with type "free" shows "25 " followed by the free-shipping
        // label.
        chosePrice.setText(info.goodsPrice + " " + deliveryLabel);
        price.setText(info.goodsPrice);
        cost.setText(info.originalPrice);
        stock.setText(info.goodsNum);

        // Falls back to the unset label only when both category names are empty.
        if (TextUtils.isEmpty(info.firstCategoryName) && TextUtils.isEmpty(info.secondCategoryName)) {
            classify.setText("未设置");
        } else {
            classify.setText(info.firstCategoryName + info.secondCategoryName);
        }
    }

    @Override
    public void showReleaseSuccess(GoodsEntity releaseResult) {
        Intent intent = new Intent(GoodsReleaseActivity.this, ReleaseSuccessActivity.class);
        intent.putExtra("GoodInfo", releaseResult);
        intent.putExtra("isReturn", isReturn);
        startActivity(intent);
        // Finishes so that going back from the success screen does not return to the filled form.
        finish();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onAddressSelected(AddressEntity addressEntity) {
        // Once a province id is set, by the picker, by loaded goods or by an earlier call, later
        // calls are ignored, so the first value wins.
        if (!TextUtils.isEmpty(releaseInfo.provinceId)) {
            return;
        }
        releaseInfo.provinceId = addressEntity.provinceId;
        releaseInfo.cityId = addressEntity.cityId;
        releaseInfo.areaId = addressEntity.areaId;
        address.setText(addressEntity.provinceName + " " + addressEntity.cityName + " " + addressEntity.areaName);
    }

    @Override
    public void onBackPressed() {
        // Back first closes the price panel and only leaves the screen when the panel is hidden.
        if (layPriceSelect.getVisibility() == View.VISIBLE) {
            layPriceSelect.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onImageUploaded(UploadImageEntity imageUrl) {
        fileUriString.add(imageUrl.path);
        // Uploads run in sequence: the next index equals the number of results so far. With three
        // local images, uploads go at indices 0, 1 and 2; after the third reply the sizes match
        // and the listing is sent.
        if (imagePath.size() > fileUriString.size()) {
            getPresenter().uploadGoodsImage(imagePath.get(fileUriString.size()));
        } else {
            if (releaseInfo.goodsImgList == null) {
                releaseInfo.goodsImgList = new ArrayList<>();
            }
            releaseInfo.goodsImgList.remove("add");
            // Uploaded paths are appended after the remote entries, so remote images come first in
            // the saved order.
            releaseInfo.goodsImgList.addAll(fileUriString);

            if (goodsId != 0) {
                getPresenter().updateGoods(releaseInfo);
            } else {
                getPresenter().publishGoods(releaseInfo);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        // Clears the files the picture selector cached while picking or compressing.
        PictureFileUtils.deleteAllCacheDirFile(this);
    }

    @Override
    public Attachable initPresenter() {
        return new GoodsReleasePresenter(this);
    }

    // 打开图片选择器
    public void openImagePicker() {
        PictureSelector picture = PictureSelector.create(GoodsReleaseActivity.this);
        PictureSelectionModel selectionModel;
        selectionModel = new PictureSelectionModel(picture, PictureConfig.TYPE_IMAGE);
        selectionModel.loadImageEngine(ImageEngine.createEngine());
        // The item count includes the placeholder, so the limit keeps the total at ten. With three
        // images plus "add" the count is 4, allowing 7 more.
        selectionModel.maxSelectNum(11 - imageAdapter.getItemCount());
        selectionModel.minSelectNum(1);
        selectionModel.imageSpanCount(4);
        selectionModel.selectionMode(PictureConfig.MULTIPLE);
        selectionModel.previewImage(true);
        selectionModel.isCamera(true);
        selectionModel.isZoomAnim(true);
        selectionModel.enableCrop(false);
        selectionModel.compress(true);
        selectionModel.cropImageWideHigh(160, 160);
        selectionModel.withAspectRatio(1, 1);
        selectionModel.rotateEnabled(false);
        // The result comes back in onActivityResult with CHOOSE_REQUEST.
        selectionModel.forResult(PictureConfig.CHOOSE_REQUEST);
    }

    public void onImageItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the trailing placeholder opens the picker, and only after storage permission is
        // granted.
        if (position == imageAdapter.getItemCount() - 1 && TextUtils.equals(imageAdapter.getData().get(position), "add")) {
            PermissionHelper.getInstance().requestPermission("STORAGE", null, "存储空间", this::openImagePicker);
        } else {
            // The preview list skips the placeholder. Since the placeholder is always last, the
            // clicked position is also valid in this list.
            ArrayList<String> path = new ArrayList<>();
            for (int i = 0; i < imageAdapter.getData().size(); i++) {
                if (!imageAdapter.getData().get(i).equals("add")) {
                    path.add(imageAdapter.getData().get(i));
                }
            }
            PhotoViewer photoViewer = PhotoViewer.INSTANCE;
            photoViewer.setData(path);
            photoViewer.setCurrentPage(position);
            photoViewer.setImgContainer(imageList);
            photoViewer.setShowImageViewInterface(new GoodsPhotoListener(this));
            photoViewer.start(this);
        }
    }

    /**
     * Returns false so the touch still reaches the field's normal handling, such as focus and
     * cursor placement.
     */
    public boolean onPriceTouch(View view, MotionEvent event) {
        keyboardHelper.bindEditText(price);
        return false;
    }

    public boolean onCostTouch(View view, MotionEvent event) {
        keyboardHelper.bindEditText(cost);
        return false;
    }

    public boolean onFreightTouch(View view, MotionEvent event) {
        keyboardHelper.bindEditText(freight);
        return false;
    }

    /**
     * Writes price, original price and delivery settings into releaseInfo and closes the panel. An
     * empty price only shows a toast, leaving the panel open.
     */
    public void confirmPrice() {
        if (TextUtils.isEmpty(price.getText().toString())) {
            toast("请输入商品价格");
        } else {
            // An empty cost is stored as an empty original price.
            String costPrice = "";
            // A non-empty label means a fixed mode: postage is stored as "0" and the type is
            // "free" for the free-shipping label, otherwise "self".
            if (!TextUtils.isEmpty(deliveryText)) {
                chosePrice.setText(price.getText().toString() + "元 " + deliveryText);
                releaseInfo.goodsPrice = price.getText().toString();
                releaseInfo.originalPrice = TextUtils.isEmpty(cost.getText().toString()) ? costPrice : cost.getText().toString();
                releaseInfo.logisticsPrice = "0";
                releaseInfo.deliveryType = TextUtils.equals(deliveryText, "包邮") ? "free" : "self";
            } else {
                // The postage branch runs only when deliveryText is empty. It requires a freight
                // value and stores the type as "noFree".
                if (TextUtils.isEmpty(freight.getText().toString())) {
                    toast("请输入邮费或选择邮寄方式");
                    return;
                }
                // Example: price "25" and freight "6" show "25 邮费6元".
                chosePrice.setText(price.getText().toString() + " 邮费" + freight.getText().toString() + "元");
                releaseInfo.goodsPrice = price.getText().toString();
                releaseInfo.originalPrice = TextUtils.isEmpty(cost.getText().toString()) ? costPrice : cost.getText().toString();
                releaseInfo.logisticsPrice = freight.getText().toString();
                releaseInfo.deliveryType = "noFree";
            }
            layPriceSelect.setVisibility(View.GONE);

        }
    }
}
