/*
 * Declares the fragment-level Dagger component. It draws its dependencies from
 * ApplicationComponent and FragmentModule, and each inject overload fills one fragment type,
 * picked by the argument's static type.
 */
package com.mimedex.massage.di.component;

import com.mimedex.massage.base.BaseFragment;
import com.mimedex.massage.di.module.FragmentModule;
import com.mimedex.massage.ui.home.HomeFragment;
import com.mimedex.massage.ui.my.MyFragment;
import com.mimedex.massage.ui.order.OrderListFragment;
import com.mimedex.massage.ui.people.PeopleListFragment;
import com.mimedex.rylibrary.di.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(
    dependencies = ApplicationComponent.class,
    modules = {FragmentModule.class})
public interface FragmentComponent {
  // A subclass passed as a BaseFragment reference matches this overload rather than its own.
  void inject(BaseFragment baseFragment);

  void inject(HomeFragment homeFragment);

  void inject(OrderListFragment orderListFragment);

  void inject(PeopleListFragment peopleListFragment);

  void inject(MyFragment myFragment);
}
