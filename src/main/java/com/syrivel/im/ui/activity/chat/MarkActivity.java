/*
 * Edits the remark, phone and description kept for one friend. initWidget reads the ContactsEntity
 * passed as the "friendInfo" extra, fills the three fields from it and strips spaces from the
 * remark as it is typed. Submit checks the remark length and passes all three values with the
 * friend's id to SubmitPresenter2.submitRecord. saveMark, the MarkView callback, writes the remark
 * into the UserMark list held by ConfigManager, posts a FlagEvent and closes the screen.
 */
package com.syrivel.im.ui.activity.chat;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.syrivel.im.util.TextHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.syrivel.im.R;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.ContactsEntity;
import com.syrivel.im.entity.UserMark;
import com.syrivel.im.event.FlagEvent;
import com.syrivel.im.presenter.SubmitPresenter2;
import com.syrivel.im.presenter.BasePresenter;
import com.syrivel.im.util.user.ConfigManager;
import com.syrivel.im.view.MarkView;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class MarkActivity extends BaseActivity<SubmitPresenter2> implements MarkView {
    @BindView
    ImageView clear;
    @BindView
    EditText mark;
    @BindView
    EditText phone;
    @BindView
    EditText des;
    /**
     * Set once in initWidget from the intent. It stays null when the extra is missing, and
     * initWidget then returns before filling fields or attaching listeners.
     */
    private ContactsEntity contact;

    @Override
    public int getResId() {
        return R.layout.activity_mark;
    }

    @Override
    public BasePresenter initPresenter() {
        return new SubmitPresenter2(this);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        contact = (ContactsEntity) getIntent().getSerializableExtra("friendInfo");
        if (contact == null) {
            toast("数据异常");
            return;
        }
        // Falls back to the friend's nickname when no remark name is set, so the field starts with
        // the name currently shown.
        mark.setText(TextUtils.isEmpty(contact.friendName) ? contact.friendNickName : contact.friendName);
        phone.setText(contact.mobile);
        des.setText(contact.des);
        mark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Spaces are removed by splitting and rejoining, so "a b  c" splits into a, b,
                // empty, c and rejoins as "abc". The setText call fires this watcher again, but
                // the new text has no space, so the recursion stops after one pass.
                if (s.toString().contains(" ")){
                    String[] tmp = s.toString().split(" ");
                    StringBuffer sb = new StringBuffer();
                    for (String str : tmp) {
                        sb.append(str);
                    }
                    mark.setText(sb.toString());
                    // setText puts the caret at the start, so it is moved back to the end to let
                    // typing continue.
                    mark.setSelection(mark.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                clear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        mark.setOnFocusChangeListener(new MarkFocusListener(this));
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clear:
                mark.setText("");
                break;
            case R.id.submit:
                // The 20-character limit is skipped when TextHelper.isHttpUrl(mark) returns true.
                if (!TextHelper.isHttpUrl(mark)) {
                    // length() counts UTF-16 units, so a 21-unit remark is rejected with a toast
                    // and nothing is sent.
                    if (mark.getText().toString().length() > 20){
                        toast("备注不能超过20个字符");
                        return;
                    }
                }
                getPresenter().submitRecord(contact.friendUserId, mark.getText().toString(), phone.getText().toString(), des.getText().toString());
                break;
        }
    }

    @Override
    public void saveMark() {
        // The stored list is updated in place and then saved again below.
        List<UserMark> userMarks = ConfigManager.currentInstance().getUserMarks();
        boolean isContain = false;
        if (userMarks != null && userMarks.size() > 0) {
            // There is no break, so every entry with the friend's id gets the new remark and
            // nickname. The header is left as it was.
            for (UserMark userMark : userMarks) {
                if (userMark.userId == contact.friendUserId) {
                    isContain = true;
                    userMark.mark = mark.getText().toString();
                    userMark.nickName = contact.friendNickName;
                }
            }
        }
        // A new entry, which also records the header, is added only for a friend with no entry
        // yet.
        if (!isContain) {
            UserMark userMark = new UserMark();
            userMark.mark = mark.getText().toString();
            userMark.nickName = contact.friendNickName;
            userMark.userId = contact.friendUserId;
            userMark.header = contact.friendHead;
            userMarks.add(userMark);
        }
        // The whole list is saved back as one JSON string, replacing the stored value.
        ConfigManager.currentInstance().setUserMarks(new Gson().toJson(userMarks));
        EventBus.getDefault().post(new FlagEvent());
        toast("修改成功");
        finish();
    }
}
