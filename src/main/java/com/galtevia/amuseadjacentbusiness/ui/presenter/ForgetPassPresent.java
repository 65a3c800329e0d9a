/*
 * Resets a shop password with an SMS code. sendCode makes a code, stores it in random_code and
 * asks the SMS service to text it; on a reply it starts a 60-second countdown on the send button.
 * forgetPass then checks the typed code against the stored one before sending the new hashed
 * password. sendCode must therefore run before forgetPass, and each new send replaces the stored
 * code.
 */
package com.galtevia.amuseadjacentbusiness.ui.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.galtevia.amuseadjacentbusiness.bean.BaseResultBean;
import com.galtevia.amuseadjacentbusiness.bean.JuheResult;
import com.galtevia.amuseadjacentbusiness.bean.RequestBean;
import com.galtevia.amuseadjacentbusiness.net.NetObserver;
import com.galtevia.amuseadjacentbusiness.net.RetrofitUtil;
import com.galtevia.amuseadjacentbusiness.net.RxProgress;
import com.galtevia.amuseadjacentbusiness.net.RxSchedulers;
import com.galtevia.amuseadjacentbusiness.net.SMSUtil;
import com.galtevia.amuseadjacentbusiness.ui.base.BasePresenter;
import com.galtevia.amuseadjacentbusiness.ui.view.ForgetPassView;
import com.galtevia.amuseadjacentbusiness.util.AppUtil;
import com.galtevia.amuseadjacentbusiness.util.Md5;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class ForgetPassPresent extends BasePresenter<ForgetPassView> {
    /**
     * Code from the latest sendCode. It is null until then, so any code typed before a send fails
     * the match.
     */
    private String random_code;

    public ForgetPassPresent(ForgetPassView view) {
        super(view);
    }

    /**
     * Checks run in this order: phone, code present, code matches, password. The first failure
     * shows its message and stops.
     */
    public void forgetPass(String random_code, String phone, String pass) {
        if (TextUtils.isEmpty(phone)) {
            toast("请输入账号");
            return;
        }
        if (TextUtils.isEmpty(random_code)) {
            toast("请输入验证码");
            return;
        }
        if (!random_code.equals(this.random_code)) {
            toast("验证码错误");
            return;
        }
        if (TextUtils.isEmpty(pass)) {
            toast("请输入密码");
            return;
        }
        RequestBean bean = new RequestBean();
        bean.setCmd("findShopPassword");
        // Only the result of Md5.encode is put in the request, not the typed password.
        bean.setPassword(Md5.encode(pass));
        bean.setPhone(phone);
        // The server checks the code too: it must be the one texted to this phone.
        bean.setCode(random_code);
        String data = new Gson().toJson(bean, RequestBean.class);
        RetrofitUtil.getInstance().getMapApi().getData(data)
                .compose(RxSchedulers.compose())
                .compose(RxProgress.compose(activity))
                .compose(provider_activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        toast("修改成功");
                        // No result is set, so the calling screen just sees this one close.
                        activity.finish();
                    }

                    @Override
                    public void onFail(String message) {
                        toast(message);
                    }
                });
    }

    public void sendCode(final String phone) {
        if (TextUtils.isEmpty(phone)) {
            view.get().ToastMessage("手机号不能为空");
            return;
        }
        // The code is stored before the request goes out, so it stays set even if sending fails.
        random_code = AppUtil.getNum();

        SMSUtil.getInstance().getJuheApi()
                .sendSMSCode(phone, "99242", "%23code%23%3d" + random_code, "YOUR_JUHE_SMS_KEY")
                .compose(RxSchedulers.compose())
                .compose(RxProgress.compose(activity))
                .compose(provider_activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<JuheResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.d("ftd", "onSubscribe");
                    }

                    @Override
                    public void onNext(final JuheResult value) {
                        //  开始验证码倒计时
                        view.get().ToastMessage("发送成功");
                        // The countdown starts only once the SMS service has answered, not when
                        // the button is pressed.
                        initInterValRange();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("ftd", "onError: " + e);
                        view.get().ToastMessage("发送失败");

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void initInterValRange() {
        // Emits 0 to 60, the first after one second and then one per second, so the label counts
        // 60, 59 … 0 over about a minute. The timer stops with the activity.
        Observable.intervalRange(0, 61, 1, 1, TimeUnit.SECONDS)
                .compose(RxSchedulers.compose())
                .compose(provider_activity.bindUntilEvent(ActivityEvent.DESTROY))
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Shows the seconds left as 60 minus the tick, so tick 15 shows 45. The
                        // false flag is passed on every tick.
                        view.get().setCodeText("重新获取(" + (60 - aLong) + ")", false);
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // After the last tick the label returns to its first text, with the flag
                        // set to true.
                        view.get().setCodeText("获取验证码", true);
                    }
                }).subscribe();
    }
}
