/*
 * Declares the activity-level injection graph. It depends on ComApplicationComponent for app-wide
 * objects, adds ComActivityModule, and is implemented by DaggerComActivityComponent.
 */
package com.mimedex.rylibrary.di.component;

import com.mimedex.rylibrary.base.ComBaseActivity;
import com.mimedex.rylibrary.comui.SystemNotifActivity;
import com.mimedex.rylibrary.comui.WebViewActivity;
import com.mimedex.rylibrary.comui.pay.PayOnlineActivity;
import com.mimedex.rylibrary.comui.video.VideoAddActivity;
import com.mimedex.rylibrary.comui.video.VideoListActivity;
import com.mimedex.rylibrary.di.ActivityScope;
import com.mimedex.rylibrary.di.module.ComActivityModule;
import com.mimedex.rylibrary.view.widget.RefreshListDelegateView;

import dagger.Component;

@ActivityScope
@Component(dependencies = {ComApplicationComponent.class}, modules = {ComActivityModule.class})
public interface ComActivityComponent {

    // Each inject method fills the given object's injected members from this graph, and those
    // members stay unset until it is called.
    void inject(ComBaseActivity comBaseActivity);
    void inject(SystemNotifActivity systemNotifActivity);
    void inject(WebViewActivity webViewActivity);
    void inject(PayOnlineActivity payOnlineActivity);
    void inject(VideoAddActivity videoAddActivity);
    void inject(VideoListActivity videoListActivity);
    // This method accepts a view as well as activities, so the graph is not limited to activity
    // types.
    void inject(RefreshListDelegateView refreshListDelegateView);
}
