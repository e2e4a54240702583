/*
 * Lists a group's members split into three inactivity sections and lets the user select and remove
 * several at once. initWidget wires three adapters to three member lists and asks the presenter
 * for the member list. showMembers applies local remarks to nicknames, sorts members by days since
 * createTime into those lists, and shows or hides each section. Edit mode is marked by the cancel
 * button being visible; it enables checkboxes, and all three lists feed one shared selectedIds
 * list that the delete confirmation joins into a comma-separated string. A successful delete
 * leaves edit mode and reloads the list.
 */
package com.syrivel.im.ui.activity.chat;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belletor.im.R;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.GroupMemberEntity;
import com.syrivel.im.entity.UserMark;
import com.syrivel.im.presenter.MemberPresenter;
import com.syrivel.im.presenter.Attachable;
import com.syrivel.im.ui.adapter.GroupInactiveAdapter;
import com.syrivel.im.ui.widget.TipDialog;
import com.syrivel.im.util.AppContext;
import com.syrivel.im.util.TimeUtils;
import com.syrivel.im.view.GroupInactiveView;

import java.util.ArrayList;
import java.util.List;

public class GroupInactiveActivity extends BaseActivity<MemberPresenter> implements GroupInactiveView {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.edit)
    TextView edit;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.dayChoice)
    TextView dayChoice;
    @BindView(R.id.day_list)
    RecyclerView dayList;
    @BindView(R.id.lay_day)
    LinearLayout layDay;
    @BindView(R.id.weekChoice)
    TextView weekChoice;
    @BindView(R.id.week_list)
    RecyclerView weekList;
    @BindView(R.id.lay_week)
    LinearLayout layWeek;
    @BindView(R.id.monthChoice)
    TextView monthChoice;
    @BindView(R.id.month_list)
    RecyclerView monthList;
    @BindView(R.id.month_day)
    LinearLayout monthDay;

    /**
     * Read from the intent in initWidget, defaulting to 0 when absent; it is sent with every load
     * and delete.
     */
    private long groupId;

    /**
     * Each list object is handed to its adapter once and later cleared and refilled in place, so
     * the adapters keep pointing at the same instances.
     */
    private List<GroupMemberEntity> dayMembers = new ArrayList<>();
    private List<GroupMemberEntity> weekMembers = new ArrayList<>();
    private List<GroupMemberEntity> monthMembers = new ArrayList<>();

    /**
     * User ids as strings, collected from all three sections together; the count on the edit
     * button and the ids sent for removal both come from here.
     */
    private List<String> selectedIds = new ArrayList<>();

    private GroupInactiveAdapter dayAdapter;
    private GroupInactiveAdapter weekAdapter;
    private GroupInactiveAdapter monthAdapter;

    @Override
    public Attachable initPresenter() {
        return new MemberPresenter(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initWidget() {
        super.initWidget();
        groupId = getIntent().getLongExtra("groupId", 0);

        // Empty-state image and text, shown by showMembers only when all three lists come back
        // empty.
        img.setBackgroundResource(R.mipmap.ic_empty_inactive_members);
        tip.setText("暂无不活跃成员");

        dayList.setLayoutManager(new LinearLayoutManager(this));
        dayAdapter = new GroupInactiveAdapter();
        dayList.setAdapter(dayAdapter);
        dayAdapter.setNewData(dayMembers);
        // Keeps selectedIds in step with checkbox changes; position indexes dayMembers, so the
        // adapter must be showing exactly that list. Appending "" makes the id a String, so remove
        // takes the object overload and drops one matching entry rather than treating the id as an
        // index.
        dayAdapter.setOnCheckedChangeListener(new GroupInactiveAdapter.OnCheckedChangeListener() {
            @Override
            public void onCheckedChangeListener(int position, boolean isChecked) {
                if (isChecked) {
                    selectedIds.add(dayMembers.get(position).userId + "");
                } else {
                    selectedIds.remove(dayMembers.get(position).userId + "");
                }
                // The count label is refreshed only in edit mode; outside it the button keeps its
                // view-mode text.
                if (cancel.getVisibility() == View.VISIBLE) {
                    edit.setText(new StringBuilder("删除(")
                            .append(selectedIds.size())
                            .append(")")
                            .toString());
                }
            }
        });
        // Tapping a member's child view opens their profile unless it is the signed-in user; this
        // section also passes the group id as a string, while the week and month sections pass
        // only the member id.
        dayAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!TextUtils.equals(AppContext.config().getUserInfo().id, dayMembers.get(position).userId + "")) {
                    Intent intent = new Intent(GroupInactiveActivity.this, DetailedInfoActivity.class);
                    intent.putExtra("firendId", dayMembers.get(position).userId);
                    intent.putExtra("groupId", groupId + "");
                    startActivity(intent);
                }
            }
        });

        weekList.setLayoutManager(new LinearLayoutManager(this));
        weekAdapter = new GroupInactiveAdapter();
        weekList.setAdapter(weekAdapter);
        weekAdapter.setNewData(weekMembers);
        // Same selection bookkeeping as the day section, indexed into weekMembers.
        weekAdapter.setOnCheckedChangeListener(new GroupInactiveAdapter.OnCheckedChangeListener() {
            @Override
            public void onCheckedChangeListener(int position, boolean isChecked) {
                if (isChecked) {
                    selectedIds.add(weekMembers.get(position).userId + "");
                } else {
                    selectedIds.remove(weekMembers.get(position).userId + "");
                }
                if (cancel.getVisibility() == View.VISIBLE) {
                    edit.setText(new StringBuilder("删除(")
                            .append(selectedIds.size())
                            .append(")")
                            .toString());
                }
            }
        });
        weekAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!TextUtils.equals(AppContext.config().getUserInfo().id, weekMembers.get(position).userId + "")) {
                    Intent intent = new Intent(GroupInactiveActivity.this, DetailedInfoActivity.class);
                    intent.putExtra("firendId", weekMembers.get(position).userId);
                    startActivity(intent);
                }
            }
        });

        monthList.setLayoutManager(new LinearLayoutManager(this));
        monthAdapter = new GroupInactiveAdapter();
        monthList.setAdapter(monthAdapter);
        monthAdapter.setNewData(monthMembers);
        // Same selection bookkeeping, indexed into monthMembers.
        monthAdapter.setOnCheckedChangeListener(new GroupInactiveAdapter.OnCheckedChangeListener() {
            @Override
            public void onCheckedChangeListener(int position, boolean isChecked) {
                if (isChecked) {
                    selectedIds.add(monthMembers.get(position).userId + "");
                } else {
                    selectedIds.remove(monthMembers.get(position).userId + "");
                }
                if (cancel.getVisibility() == View.VISIBLE) {
                    edit.setText(new StringBuilder("删除(")
                            .append(selectedIds.size())
                            .append(")")
                            .toString());
                }
            }
        });
        monthAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!TextUtils.equals(AppContext.config().getUserInfo().id, monthMembers.get(position).userId + "")) {
                    Intent intent = new Intent(GroupInactiveActivity.this, DetailedInfoActivity.class);
                    intent.putExtra("firendId", monthMembers.get(position).userId);
                    startActivity(intent);
                }
            }
        });

        // First load; showMembers fills the lists when the presenter answers.
        getPresenter().loadMemberList(groupId);
    }

    /**
     * Leaves edit mode: restores the view-mode label and back arrow, and clears every selection
     * both in selectedIds and in each member's isCheck flag. It also turns checkboxes off and
     * hides the select-all toggles with their label reset, so the next edit session starts with
     * nothing selected.
     */
    private void resetEditState() {
        edit.setText("编辑");
        back.setVisibility(View.VISIBLE);
        cancel.setVisibility(View.GONE);

        selectedIds.clear();
        dayAdapter.setEditable(false);
        for (int i = 0; i < dayMembers.size(); i++) {
            dayMembers.get(i).isCheck = false;
        }
        dayAdapter.setNewData(dayMembers);
        dayChoice.setVisibility(View.GONE);
        dayChoice.setText("全选");

        weekAdapter.setEditable(false);
        for (int i = 0; i < weekMembers.size(); i++) {
            weekMembers.get(i).isCheck = false;
        }
        weekAdapter.setNewData(weekMembers);
        weekChoice.setVisibility(View.GONE);
        weekChoice.setText("全选");

        monthAdapter.setEditable(false);
        for (int i = 0; i < monthMembers.size(); i++) {
            monthMembers.get(i).isCheck = false;
        }
        monthAdapter.setNewData(monthMembers);
        monthChoice.setVisibility(View.GONE);
        monthChoice.setText("全选");
    }

    @Override
    public void showMembers(List<GroupMemberEntity> datas) {
        // An empty result hides the edit button.
        if (datas.size() == 0) {
            edit.setVisibility(View.GONE);
        }

        // A local remark replaces the nickname of the member with the same userId; a remark with
        // empty text is skipped and the received nickname kept, and if several remarks match, the
        // last one wins.
        for (int i = 0; i < datas.size(); i++) {
            List<UserMark> userMarks = AppContext.config().getUserMarks();
            if (userMarks != null && userMarks.size() > 0) {
                for (UserMark userMark : userMarks) {
                    if (userMark.userId == datas.get(i).userId && !TextUtils.isEmpty(userMark.mark)) {
                        datas.get(i).nickName = userMark.mark;
                    }
                }
            }
        }

        // Cleared in place rather than replaced, so the adapters still hold these same lists.
        dayMembers.clear();
        weekMembers.clear();
        monthMembers.clear();

        for (int i = 0; i < datas.size(); i++) {
            // Buckets by whole days since createTime: 3 to 6 days go to the day list and 7 to 30
            // to the week list. For example, 5 days lands in dayMembers, 10 in weekMembers and 40
            // in monthMembers; every other value also falls into monthMembers.
            int day = TimeUtils.daysSince(datas.get(i).createTime);
            if (day >= 3 && day < 7) {
                dayMembers.add(datas.get(i));
            } else if (day >= 7 && day < 31) {
                weekMembers.add(datas.get(i));
            } else {
                monthMembers.add(datas.get(i));
            }
        }

        // A section is hidden when its list is empty, and the shared empty view appears only when
        // all three are.
        layDay.setVisibility(dayMembers.size() == 0 ? View.GONE : View.VISIBLE);
        dayAdapter.setNewData(dayMembers);
        layWeek.setVisibility(weekMembers.size() == 0 ? View.GONE : View.VISIBLE);
        weekAdapter.setNewData(weekMembers);
        monthDay.setVisibility(monthMembers.size() == 0 ? View.GONE : View.VISIBLE);
        monthAdapter.setNewData(monthMembers);

        if (dayMembers.size() == 0 && weekMembers.size() == 0 && monthMembers.size() == 0) {
            layoutEmpty.setVisibility(View.VISIBLE);
        } else {
            layoutEmpty.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDeleteSuccess() {
        toast("删除成功");
        // Edit state is reset before reloading, so selections that referred to removed members are
        // dropped.
        resetEditState();
        // 刷新列表
        getPresenter().loadMemberList(groupId);
    }

    @OnClick({R.id.back, R.id.edit, R.id.cancel, R.id.dayChoice, R.id.weekChoice, R.id.monthChoice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.edit:
                // A visible cancel button means edit mode, so this one button either confirms
                // deletion or enters edit mode.
                if (cancel.getVisibility() == View.VISIBLE) {
                    if (selectedIds.size() == 0) {
                        toast("请选择想要移除的成员");
                    } else {
                        TipDialog dialog = new TipDialog(GroupInactiveActivity.this);
                        dialog.setOnDialogClickListener(new TipDialog.OnDialogClickListener() {
                            @Override
                            public void onSureClick() {
                                // Joins the selected ids with commas and no trailing separator;
                                // for example 12, 34 and 56 become "12,34,56".
                                StringBuilder ids = new StringBuilder();
                                for (int i = 0; i < selectedIds.size(); i++) {
                                    ids.append(selectedIds.get(i));
                                    if (i < selectedIds.size() - 1) {
                                        ids.append(",");
                                    }
                                }
                                getPresenter().removeMemberByName(groupId, ids.toString());
                            }
                        });
                        dialog.showTip("提示", "确认将所选成员从本群中移除？", "取消", "确定");
                    }
                } else {
                    // Entering edit mode starts the count at zero, swaps the back arrow for
                    // cancel, and turns on checkboxes and select-all toggles in all three
                    // sections.
                    edit.setText("删除(0)");
                    back.setVisibility(View.GONE);
                    cancel.setVisibility(View.VISIBLE);
                    dayAdapter.setEditable(true);
                    dayChoice.setVisibility(View.VISIBLE);
                    weekAdapter.setEditable(true);
                    weekChoice.setVisibility(View.VISIBLE);
                    monthAdapter.setEditable(true);
                    monthChoice.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.cancel:
                resetEditState();
                break;
            case R.id.dayChoice:
                // The label doubles as state: while it reads 全选, a click checks every member of
                // the section and switches the label to 取消; otherwise it unchecks them all and
                // switches back. The isCheck flags are set directly and the adapter is redrawn
                // from them.
                for (int i = 0; i < dayMembers.size(); i++) {
                    dayMembers.get(i).isCheck = dayChoice.getText().equals("全选");
                }
                dayAdapter.setNewData(dayMembers);
                if (dayChoice.getText().equals("全选")) {
                    dayChoice.setText("取消");
                } else {
                    dayChoice.setText("全选");
                }
                break;
            case R.id.weekChoice:
                // Same label-driven toggle for the week section.
                for (int i = 0; i < weekMembers.size(); i++) {
                    weekMembers.get(i).isCheck = weekChoice.getText().equals("全选");
                }
                weekAdapter.setNewData(weekMembers);
                if (weekChoice.getText().equals("全选")) {
                    weekChoice.setText("取消");
                } else {
                    weekChoice.setText("全选");
                }
                break;
            case R.id.monthChoice:
                // Same label-driven toggle for the month section.
                for (int i = 0; i < monthMembers.size(); i++) {
                    monthMembers.get(i).isCheck = monthChoice.getText().equals("全选");
                }
                monthAdapter.setNewData(monthMembers);
                if (monthChoice.getText().equals("全选")) {
                    monthChoice.setText("取消");
                } else {
                    monthChoice.setText("全选");
                }
                break;
        }
    }

    @Override
    public int getResId() {
        return R.layout.activity_group_inactive;
    }
}
