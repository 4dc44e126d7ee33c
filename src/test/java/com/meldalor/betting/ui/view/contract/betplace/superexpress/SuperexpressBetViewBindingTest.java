package com.meldalor.betting.ui.view.contract.betplace.superexpress;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.MutableLiveData;

import com.meldalor.betting.domain.usecase.betplace.superexpress.ISuperexpressBetUC;
import com.meldalor.betting.ui.vo.betplace.SuperexpressBetInputStateVO;
import com.meldalor.betting.ui.widget.core.betplace.ISuperexpressBetWidget;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.superexpress.tablet.ui.feature.TabletSuperexpressBetFeature;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Binding the superexpress bet widget to a started screen whose input state is already known. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SuperexpressBetViewBindingTest {

    private static final class Screen implements LifecycleOwner {
        final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return lifecycle;
        }
    }

    /** An interface's stand-in: Object's methods by identity, the rest by the handler. */
    @SuppressWarnings("unchecked")
    private static <T> T stub(Class<T> type, InvocationHandler handler) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) ->
                method.getDeclaringClass() != Object.class ? handler.invoke(proxy, method, args)
                        : method.getName().equals("equals") ? proxy == args[0]
                        : method.getName().equals("hashCode") ? (Object) System.identityHashCode(proxy) : type.getName());
    }

    @Test
    public void aWidgetBoundWhileAnInputStateIsHeldIsShown() {
        Screen screen = new Screen();
        screen.lifecycle.setCurrentState(Lifecycle.State.RESUMED);

        MutableLiveData<SuperexpressBetInputStateVO> inputState =
                new MutableLiveData<>(SuperexpressBetInputStateVO.BetArea.InsufficientFunds.INSTANCE);
        ISuperexpressBetUC.Presentation presentation = stub(ISuperexpressBetUC.Presentation.class, (proxy, method, args) ->
                method.getName().equals("getBetInputState") ? inputState
                        : method.getName().equals("getExternalUiEvent") ? Observable.never() : new MutableLiveData<>());
        List<Integer> visibility = new ArrayList<>();
        ISuperexpressBetWidget widget = stub(ISuperexpressBetWidget.class, (proxy, method, args) -> {
            if (method.getName().equals("acceptVisibility")) visibility.add((Integer) args[0]);
            return method.getName().equals("getSuperexpressUiEvent") ? Observable.never() : null;
        });

        new TabletSuperexpressBetFeature(screen, presentation,
                stub(ISuperexpressBetUC.Interaction.class, (proxy, method, args) -> null),
                widget, stub(IRouter.class, (proxy, method, args) -> null));

        assertEquals(Integer.valueOf(View.VISIBLE), visibility.get(visibility.size() - 1));
    }
}
