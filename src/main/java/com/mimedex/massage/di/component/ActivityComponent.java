/*
 * Dagger component for activities. It combines ActivityModule and ComActivityModule with the
 * bindings that ApplicationComponent exposes, and each instance lives for one activity under
 * ActivityScope. Each inject method fills the @Inject fields of exactly its parameter type. Dagger
 * chooses the overload by the argument's static type, so a subclass passed as BaseActivity gets
 * only BaseActivity's fields.
 */
package com.mimedex.massage.di.component;

import com.mimedex.massage.base.BaseActivity;
import com.mimedex.massage.base.HeaderPickerActivity;
import com.mimedex.massage.di.module.ActivityModule;
import com.mimedex.massage.ui.MainActivity;
import com.mimedex.massage.ui.SplashActivity;
import com.mimedex.massage.ui.login.ForgetPasswordActivity;
import com.mimedex.massage.ui.login.LoginActivity;
import com.mimedex.massage.ui.login.RegisterNextActivity;
import com.mimedex.massage.ui.login.SetPasswordActivity;
import com.mimedex.massage.ui.login.UpdatePasswordActivity;
import com.mimedex.massage.ui.login.VerifyPhoneActivity;
import com.mimedex.massage.ui.my.AccountActivity;
import com.mimedex.massage.ui.my.BankCardAddActivity;
import com.mimedex.massage.ui.my.IntegralExchangeListActivity;
import com.mimedex.massage.ui.my.PersonalProfileActivity;
import com.mimedex.massage.ui.my.VIPListActivity;
import com.mimedex.massage.ui.my.WithdrawActivity;
import com.mimedex.massage.ui.search.SearchActivity;
import com.mimedex.massage.ui.videolist.VideoListActivity;
import com.mimedex.rylibrary.di.ActivityScope;
import com.mimedex.rylibrary.di.module.ComActivityModule;

import dagger.Component;

/**
 * Activity graph of the app; it depends on ApplicationComponent for ComApp, the loading helper
 * and ApiService.
 */
@ActivityScope
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, ComActivityModule.class})
public interface ActivityComponent {

    // Fallback for activities without an overload of their own; fields declared in their subclass
    // are not filled.
    void inject(BaseActivity baseActivity);

    void inject(VideoListActivity videoListActivity);

    // Takes the app's HeaderPickerActivity subclass, not the library class of the same name.
    void inject(HeaderPickerActivity headerPickerActivity);

    void inject(MainActivity mainActivity);

    void inject(LoginActivity loginActivity);

    void inject(SplashActivity splashActivity);

    void inject(AccountActivity accountActivity);

    void inject(UpdatePasswordActivity updatePasswordActivity);

    void inject(ForgetPasswordActivity forgetPasswordActivity);

    void inject(RegisterNextActivity registerNextActivity);

    void inject(VerifyPhoneActivity verifyPhoneActivity);

    void inject(PersonalProfileActivity personalProfileActivity);

    void inject(SearchActivity searchActivity);

    void inject(BankCardAddActivity bankCardAddActivity);

    void inject(WithdrawActivity withdrawActivity);

    void inject(VIPListActivity vipListActivity);

    void inject(SetPasswordActivity setPasswordActivity);

    void inject(IntegralExchangeListActivity integralExchangeListActivity);
}
