/*
 * Builds the app's "more" settings screen. The inflated layout is kept in contentView and reused
 * whenever the view is recreated. initView chooses which rows are visible from values held by
 * appContext, and the click handlers start other activities. Row visibility depends on
 * getCompID(), the configured health modules and a reference flag, and later checks in initView
 * override earlier ones. Logout either goes straight to LoginActivity or first calls the logout
 * API. The fingerprint row toggles fingerprint login, but only after supportFingerprint confirms
 * the device can use it.
 */
package com.galdador.ehealth.ui.main;

import android.app.KeyguardManager;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.app.UpdateManager;
import com.galdador.ehealth.response.CommonResponse;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.ehealth.ui.base.BaseFragment;
import com.galdador.ehealth.ui.health.report.ReportAccountListActivity;
import com.galdador.ehealth.ui.more.AboutActivity;
import com.galdador.ehealth.ui.more.HelpActivity;
import com.galdador.ehealth.ui.more.RelationUsActivity;
import com.galdador.ehealth.ui.more.chat.ChatListActivity;
import com.galdador.ehealth.ui.user.ChangePasswordActivity;
import com.galdador.ehealth.ui.user.LoginActivity;
import com.galdador.ehealth.ui.user.LogoutActivity;
import com.galdador.ehealth.ui.user.WebViewActivity;
import com.galdador.model.TFunctionInfo;
import com.galdador.model.TUserInfo;
import com.galdador.utils.DialogUtil;

public class MoreFragment extends BaseFragment {
    /**
     * Inflated once and kept for the fragment's lifetime, so returning to this screen reuses the
     * same views and the visibility chosen in initView.
     */
    private View contentView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // On first creation the layout is inflated, bound and configured. On reuse only the
        // binding runs again, so click handlers are reattached while the visibility and listeners
        // set by initView stay on the kept views.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_more, container, false);
            ButterKnife.bind(this, contentView);
            initView(contentView);
        } else {
            ButterKnife.bind(this, contentView);
        }
        return contentView;
    }

    /**
     * The kept contentView is removed from its container before the view is destroyed. A View can
     * have only one parent, and onCreateView hands this same instance to a new container next
     * time.
     */
    @Override
    public void onDestroyView() {
        ((ViewGroup) contentView.getParent()).removeView(contentView);
        super.onDestroyView();
    }

    /**
     * Runs once per inflated layout and sets which rows are visible. It also attaches the
     * listeners for the privacy and logout rows, which are not wired through the annotated
     * methods.
     */
    private void initView(View v) {
        RelativeLayout reUs = v.findViewById(R.id.reUs);
        RelativeLayout reChangePwd = v.findViewById(R.id.reChangePwd);
        RelativeLayout reReportAccount = v.findViewById(R.id.reReportAccount);
        RelativeLayout reChat = v.findViewById(R.id.reChat);
        RelativeLayout reLogout = v.findViewById(R.id.reLogout);


        String yskurl="";
        // getCompID() must be non-null here, because a switch on a null String throws
        // NullPointerException. For example, "C000013" selects
        // "Files/confer/C000013/C000013V1.html". Any ID not listed leaves yskurl empty.
        switch (appContext.getCompID())
        {
            case "C000023":
                yskurl= "Files/confer/C000023/C000023V1.html";
                break;
            case "C000012":
                yskurl= "Files/confer/C000012/C000012V1.html";
                break;
            case "C000013":
                yskurl= "Files/confer/C000013/C000013V1.html";
                break;
            case "C000015":
                yskurl= "Files/confer/C000015/C000015V1.html";
                break;
            case  "C000016":
                yskurl= "Files/confer/C000016/C000016V1.html";
                break;
            case  "C000016_HKWS":
                yskurl= "Files/confer/C000016_HKWS/C000016_HKWSV1.html";
                break;
            case  "C000010_JH":
                yskurl= "Files/confer/C000010_JH/C000010_JHV1.html";
                break;
            // These two IDs fall through to the same shared page,
            // "Files/confer/C000050/TPYYSV1.html".
            case  "C000012_FH":
            case  "C000012_ZH":
                yskurl= "Files/confer/C000050/TPYYSV1.html";
                break;
            default:
                break;
        }
        // An empty yskurl means no case matched. In that case rePrivacy's visibility is never
        // changed here, and no listener is attached to it.
        if(!TextUtils.isEmpty(yskurl)){
            RelativeLayout rePrivacy = v.findViewById(R.id.rePrivacy);
            rePrivacy.setVisibility(View.VISIBLE);
            // yskurl is reassigned inside the switch, so it is not effectively final and cannot be
            // captured by the anonymous listener directly.
            final String finalYskurl = yskurl;
            rePrivacy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                    String url = appContext.getHttpUrl() + finalYskurl;
                    intent.putExtra("URL", url);
                    intent.putExtra("Title", "隐私政策");
                    startActivity(intent);
                }
            });
        }

        // The same getCompID() value is compared against several literal IDs. "PH" hides both the
        // change-password row and the chat row.
        if (appContext.getCompID().equals("C000021")
                || appContext.getCompID().equals("PH")) {
            reChangePwd.setVisibility(View.GONE);
        }
        if (appContext.getCompID().equals("PH")
                || appContext.getCompID().equals("C000002")
                || appContext.getCompID().equals("C000006_SH")
                || appContext.getCompID().equals("C000010_JH")
                || appContext.getCompID().equals("C000041")
                || appContext.getCompID().equals("C000016")
                || appContext.getCompID().equals("C000016_HKWS")
                || appContext.getCompID().equals("C000018_BD")) {
            reChat.setVisibility(View.GONE);
        }

        // The report-account row is shown as soon as one health module names ReportListActivity as
        // its ANDROID_CLASS. The loop stops at the first match, and if nothing matches the row
        // keeps its layout visibility.
        for (TFunctionInfo item : appContext.getHealthModules()) {
            if (item.getANDROID_CLASS().equals("com.galdador.ehealth.ui.health.report.ReportListActivity")) {
                reReportAccount.setVisibility(View.VISIBLE);
                break;
            }
        }

        // This check runs after the module loop, so for C000006_SH the report-account row is
        // hidden even when the module exists. reUs is visible only for that ID and hidden for
        // every other one.
        if (appContext.getCompID().equals("C000006_SH")) {// 隐藏报告账户，显示联系我们
            reReportAccount.setVisibility(View.GONE);
            reUs.setVisibility(View.VISIBLE);
        } else {
            reUs.setVisibility(View.GONE);
        }

        // For C000040 the row is hidden when getACCT_STS() on the reference object is false. It
        // stays as the loop left it when the flag is true.
        if("C000040".equals(appContext.getCompID())){
            if(!appContext.getReference().getACCT_STS()) {
                reReportAccount.setVisibility(View.GONE);
            }
        }

        // C000059 always hides the report-account row, whatever the module loop decided.
        if("C000059".equals(appContext.getCompID())){
            reReportAccount.setVisibility(View.GONE);
        }


        // reLogout opens LogoutActivity, while the separate btnLogout handler below performs the
        // logout itself.
        reLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), LogoutActivity.class);
                startActivity(intent);
            }
        });




    }

    /**
     * Passes requiredLogin "Y" and checkFunction "N" as string extras to ChangePasswordActivity.
     */
    @OnClick(R.id.reChangePwd)
    protected void changePwd(View view) {
        Intent changePwdIntent = new Intent(getActivity(),
                ChangePasswordActivity.class);
        changePwdIntent.putExtra("requiredLogin", "Y");
        changePwdIntent.putExtra("checkFunction", "N");
        startActivity(changePwdIntent);
    }

    /**
     * Both paths end by starting LoginActivity, finishing the host activity and setting the app
     * config to null.
     */
    @OnClick(R.id.btnLogout)
    protected void logout(View view) {

        // When getLog() is null there is no session key to send, so the API call is skipped.
        // Returning here also avoids calling getSYSV_KY() on null.
        if(appContext.getLog()==null) {
            Intent logoutIntent = new Intent(getActivity(), LoginActivity.class);
            startActivity(logoutIntent);
            getActivity().finish();

            appContext.setAppConfig(null);
            return;
        }
        // LoadingSubscriber is built with the host activity. The session key from
        // getLog().getSYSV_KY() is passed as the logout request's last argument.
        AppApi.getInstance()
                .logout(new LoadingSubscriber<CommonResponse<TUserInfo>>(
                        getActivity()) {

                    @Override
                    public void onNext(
                            CommonResponse<TUserInfo> response) {
                        // Only result code 0 leaves the app. Any other code keeps the user on this
                        // screen and shows getResultDesc() as a toast, which requires the host
                        // activity to be a BaseActivity.
                        if (response.getResult().getResultCode() == 0) {
                            Intent logoutIntent = new Intent(
                                    getActivity(), LoginActivity.class);
                            startActivity(logoutIntent);
                            getActivity().finish();
                            appContext.setAppConfig(null);
                        } else
                            ((BaseActivity) getActivity()).showToast(response
                                    .getResult().getResultDesc());
                    }

                }, appContext.getLog().getSYSV_KY());

    }

    @OnClick(R.id.reAbout)
    public void showAbout(View v) {
        Intent i = new Intent(getActivity(), AboutActivity.class);
        startActivity(i);
    }

    @OnClick(R.id.reUs)
    public void showRelationWays(View v) {
        Intent i = new Intent(getActivity(), RelationUsActivity.class);
        startActivity(i);
    }

    @OnClick(R.id.reChat)
    public void showChat(View v) {
        Intent i = new Intent(getActivity(), ChatListActivity.class);
        // ChatListActivity receives "ALL" in its "type" extra.
        i.putExtra("type", "ALL");
        startActivity(i);
    }

    @OnClick(R.id.reHelp)
    public void showHelp(View v) {
        Intent i = new Intent(getActivity(), HelpActivity.class);
        startActivity(i);
    }

    @OnClick(R.id.reReportAccount)
    public void showReportAccount(View v) {
        Intent i = new Intent(getActivity(), ReportAccountListActivity.class);
        startActivity(i);
    }

    //指纹登录开启或关闭
    @OnClick(R.id.fingerPrint)
    public void fingerPrint(View v) {
        // No dialog appears unless supportFingerprint returns true. That method has already shown
        // a toast explaining any failure.
        if(supportFingerprint()) {
            // When the stored fingerprint user ID equals the current user's, the dialog offers to
            // turn fingerprint login off if it is on, or on if it is off. For any other stored
            // user (the else branch) the dialog offers to enable it, and confirming overwrites the
            // stored user ID and password with the current user's.
            if (appContext.getUser_2().getUSUS_ID().equals(appContext.getReference().getFigurePrintUserID())) {
                if (appContext.getReference().getLoginByFigurePrint()) {
                    DialogUtil.showAlertDialog(getActivity(), "提示", "指纹登录已开启，确定关闭 ？", new DialogUtil.AlertDialogListener() {
                        @Override
                        public void OnPositiveClick() {
                            appContext.getReference().setLoginByFigurePrint(false);
                            Toast.makeText(getActivity(), "指纹登录已关闭", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void OnNegativeClick() {
                        }
                    });
                } else {
                    // Enabling stores the current user's ID and password in the reference object.
                    // Those stored values are what the next tap compares against.
                    DialogUtil.showAlertDialog(getActivity(), "提示", "使用指纹登录账户：" + appContext.getUser_2().getUSUS_ID() + " ?", new DialogUtil.AlertDialogListener() {
                        @Override
                        public void OnPositiveClick() {
                            appContext.getReference().setLoginByFigurePrint(true);
                            Toast.makeText(getActivity(), "指纹登录已开启", Toast.LENGTH_SHORT).show();
                            appContext.getReference().setFigurePrintUserID(appContext.getUser_2().getUSUS_ID());
                            appContext.getReference().setFigurePrintUserPWD(appContext.getUser_2().getUSUS_PWD());
                        }

                        @Override
                        public void OnNegativeClick() {
                        }
                    });
                }
            } else {
                DialogUtil.showAlertDialog(getActivity(), "提示", "使用指纹登录账户：" + appContext.getUser_2().getUSUS_ID() + " ?", new DialogUtil.AlertDialogListener() {
                    @Override
                    public void OnPositiveClick() {
                        appContext.getReference().setLoginByFigurePrint(true);
                        Toast.makeText(getActivity(), "指纹登录已开启", Toast.LENGTH_SHORT).show();
                        appContext.getReference().setFigurePrintUserID(appContext.getUser_2().getUSUS_ID());
                        appContext.getReference().setFigurePrintUserPWD(appContext.getUser_2().getUSUS_PWD());
                    }

                    @Override
                    public void OnNegativeClick() {
                    }
                });
            }
        }
    }


   /**
    * The checks run in a fixed order, and only the first one that fails is toasted. The result is
    * true only when the API level is at least 23, both system services exist, hardware is
    * detected, a secure lock screen is set and at least one fingerprint is enrolled.
    */
   private boolean supportFingerprint() {
       boolean isSupport=false;
        // FingerprintManager and KeyguardManager.isKeyguardSecure need API level 23, so older
        // devices stop here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Toast.makeText(getActivity(), "您的系统版本过低，不支持指纹功能", Toast.LENGTH_SHORT).show();
        } else {
            KeyguardManager keyguardManager = getActivity().getSystemService(KeyguardManager.class);
            FingerprintManager fingerprintManager = getActivity().getSystemService(FingerprintManager.class);
            // getSystemService can return null for a service the device lacks, and that case gets
            // the same message as missing hardware.
            if (fingerprintManager==null||keyguardManager==null){
                Toast.makeText(getActivity(), "您的手机暂不支持指纹识别", Toast.LENGTH_SHORT).show();
            }else {
                if (!fingerprintManager.isHardwareDetected()) {
                    Toast.makeText(getActivity(), "您的手机暂不支持指纹识别", Toast.LENGTH_SHORT).show();
                } else if (!keyguardManager.isKeyguardSecure()) {
                    Toast.makeText(getActivity(), "您还未设置锁屏，请先设置锁屏并添加一个指纹", Toast.LENGTH_SHORT).show();
                } else if (!fingerprintManager.hasEnrolledFingerprints()) {
                    Toast.makeText(getActivity(), "您至少需要在系统设置中添加一个指纹", Toast.LENGTH_SHORT).show();
                } else {
                    isSupport=true;
                }
            }
        }
        return isSupport;
    }

    //更新检测
    @OnClick(R.id.reUpdate)
    public void update(View v) {
        // A new UpdateManager is created for each tap, and checkUpdate is called with true.
        UpdateManager updateManager = new UpdateManager(getActivity());
        updateManager.checkUpdate(true);
    }
}
