// Stand-in for the ConvenientBanner library's (com.bigkoo.convenientbanner) holder factory, not served by any
// registry: makes one page holder per banner page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
