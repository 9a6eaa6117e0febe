// Stand-in for the RxLife library's RxLife: ties an Observable to a LifecycleOwner so results
// arrive on the main thread and stop once the owner is destroyed.
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

public final class RxLife {

    private RxLife() {
    }

    // For Observable.to(...): results on the main thread, disposed at ON_DESTROY of owner.
    public static <T> RxConverter<T> toMain(LifecycleOwner owner) {
        return new RxConverter<>(owner);
    }
}
