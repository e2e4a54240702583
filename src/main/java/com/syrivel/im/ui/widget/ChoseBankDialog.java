/*
 * Shows a full-screen dialog that lists bank entries and lets the user pick exactly one of them.
 * The caller hands a list to showBankList. If no entry is already checked, the first one is
 * checked before the list reaches the adapter. A tap on a row moves the single check mark to that
 * row, passes the entry on through the listener and closes the dialog. The bank_add button opens
 * AddBankActivity instead of selecting anything.
 */
package com.syrivel.im.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrivel.im.R;
import com.syrivel.im.entity.BankEntity;
import com.syrivel.im.ui.activity.center.AddBankActivity;
import com.syrivel.im.ui.activity.center.CashBankChoiceListener;
import com.syrivel.im.ui.adapter.ChoseBankAdapter;

import java.util.List;

public class ChoseBankDialog extends Dialog {
    @BindView(R.id.bank_list)
    RecyclerView bankList;
    /**
     * Created in onCreate, so it stays null until the dialog has been shown once.
     */
    private ChoseBankAdapter bankAdapter;
    private BankSelectListener listener;
    private Context context;

    public ChoseBankDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
        this.context = context;
    }

    /**
     * Clears every entry's flag before setting the tapped one, so only one entry stays checked.
     * For example, tapping position 2 of three rows leaves the flags false, false, true. The cast
     * below needs a listener that is a CashBankChoiceListener.
     */
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        for (int i = 0; i < bankAdapter.getData().size(); i++) {
            bankAdapter.getData().get(i).isCheck = false;
        }
        bankAdapter.getData().get(position).isCheck = true;
        bankAdapter.notifyDataSetChanged();
        if (listener != null) {
            ((CashBankChoiceListener) listener).activity.selectBank(bankAdapter.getData().get(position));
        }
        dismiss();
    }

    /**
     * Changes the flags of the caller's own list objects. Entries that are already checked, even
     * more than one, are left as they are.
     */
    public void showBankList(List<BankEntity> list) {
        // show() has to come first, because the first show runs onCreate, which creates
        // bankAdapter.
        show();
        boolean hasChecked = false;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isCheck) {
                hasChecked = true;
            }
        }
        // Select the first bank when none is checked yet
        if (!hasChecked && !list.isEmpty()) {
            list.get(0).isCheck = true;
        }
        bankAdapter.setNewData(list);
        // Reads the window attributes after show(), so the full-screen size and centring are
        // applied to a window that already exists.
        android.view.WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_chose_bank);
        // Binds only after setContentView, so bankList can be found before the setup below uses
        // it.
        ButterKnife.bind(this, getWindow().getDecorView());

        bankList.setLayoutManager(new LinearLayoutManager(context));
        bankAdapter = new ChoseBankAdapter();
        bankList.setAdapter(bankAdapter);
        bankAdapter.setOnItemClickListener(this::onItemClick);
    }

    /**
     * The annotation names no ids; the generated binding sends the close and bank_add clicks here.
     */
    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.bank_add:
                context.startActivity(new Intent(context, AddBankActivity.class));
                dismiss();
                break;
        }
    }


    /**
     * With a null listener, a tap still updates the checks and closes the dialog, but nothing is
     * passed on.
     */
    public void setOnDialogClickListener(BankSelectListener listener) {
        this.listener = listener;
    }

    public interface BankSelectListener {
    }
}
