/*
 * Hosts five tab fragments in one container and shows one at a time. The tab comes from the
 * intent's "position" extra at start and on later intents, or from a tab click. showTab keeps the
 * fragments array, the "tab"+index tags and current in step, and it reuses fragments the fragment
 * manager has restored so that none is added twice. Starting the screen also builds a DeviceInfo
 * from the saved token and hands it to MessageProcessor.
 */
package com.syrivel.im.ui.activity;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrivel.im.R;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.DeviceInfo;
import com.syrivel.im.message.MessageProcessor;
import com.syrivel.im.ui.fragment.ContactsFragment;
import com.syrivel.im.ui.fragment.HomeFragment;
import com.syrivel.im.ui.fragment.MessageFragment;
import com.syrivel.im.ui.fragment.MineFragment;
import com.syrivel.im.ui.fragment.StrategyFragment;
import com.syrivel.im.util.user.ConfigManager;

/**
 * 主页：首页、消息、通讯录、我的、攻略五个tab，进入时连接IM服务器。
 * 传入 "position" 可直接打开对应的tab（3 为我的）。
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.tab_home)
    TextView tabHome;
    @BindView(R.id.tab_message)
    TextView tabMessage;
    @BindView(R.id.tab_contacts)
    TextView tabContacts;
    @BindView(R.id.tab_mine)
    TextView tabMine;
    @BindView(R.id.tab_strategy)
    TextView tabStrategy;

    /**
     * Index order matches the tab views and the indices used in onViewClicked: 0 home, 1 message,
     * 2 contacts, 3 mine, 4 strategy.
     */
    private final Fragment[] fragments = {new HomeFragment(), new MessageFragment(), new ContactsFragment(), new MineFragment(), new StrategyFragment()};
    /**
     * Stays -1 until the first tab is shown, so the first showTab never returns early.
     */
    private int current = -1;

    @Override
    public int getResId() {
        return R.layout.activity_main_tabs;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        showTab(getIntent().getIntExtra("position", 0));
        connectIm();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Without a "position" extra the default is current, which showTab ignores, so the visible
        // tab stays.
        showTab(intent.getIntExtra("position", current));
    }

    @OnClick({R.id.tab_home, R.id.tab_message, R.id.tab_contacts, R.id.tab_mine, R.id.tab_strategy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab_home:
                showTab(0);
                break;
            case R.id.tab_message:
                showTab(1);
                break;
            case R.id.tab_contacts:
                showTab(2);
                break;
            case R.id.tab_mine:
                showTab(3);
                break;
            case R.id.tab_strategy:
                showTab(4);
                break;
        }
    }

    private void showTab(int position) {
        // Out-of-range or already shown positions change nothing; for example, position 7 or a
        // second tap on the open tab returns here.
        if (position < 0 || position >= fragments.length || position == current) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // After the activity is recreated, the manager already holds fragments under these
            // tags. Using them instead of the new instances keeps one fragment per tab.
            Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (restored != null) fragments[i] = restored;
            if (i != position && fragments[i].isAdded()) transaction.hide(fragments[i]);
        }
        if (current >= 0) transaction.hide(fragments[current]);
        if (fragments[position].isAdded()) {
            transaction.show(fragments[position]);
        } else {
            // The tag added here is what findFragmentByTag finds after recreation.
            transaction.add(R.id.id_content, fragments[position], "tab" + position);
        }
        // Allows the commit even after the activity state was saved, where commit would throw; the
        // change may then be lost on restore.
        transaction.commitAllowingStateLoss();
        current = position;
        // Only the chosen tab is marked selected.
        TextView[] tabs = {tabHome, tabMessage, tabContacts, tabMine, tabStrategy};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == position);
        }
    }

    /**
     * 用登录的token连接IM服务器，地址取自设置里的 "imAddress"。
     */
    private void connectIm() {
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.token = ConfigManager.currentInstance().getToken();
        // The platform's per-device id becomes deviceId.
        deviceInfo.deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            deviceInfo.version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            // A failed lookup leaves an empty version rather than stopping the connection.
            deviceInfo.version = "";
        }
        // An address saved as "imAddress" wins over the built-in default.
        MessageProcessor.getInstance().init(deviceInfo, ConfigManager.getPrefs().getString("imAddress", "app.messenger.example:8088"), 1);
    }
}
