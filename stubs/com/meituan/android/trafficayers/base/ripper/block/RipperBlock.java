/* Stand-in for the shared travel base library's RipperBlock (outside code, not served). */
package com.meituan.android.trafficayers.base.ripper.block;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.meituan.android.hplus.ripper.block.BaseBlock;
import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.android.hplus.ripper.block.BlockManager;
import com.meituan.android.hplus.ripper.block.HostBlock;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.presenter.RipperPresenter;
import com.trello.rxlifecycle.FragmentEvent;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

/**
 * A presenter that drives one view block (kept in view, viewBlock or presenter): it subscribes to
 * whiteboard keys, writes what arrives into the view block's state, and handles what the view
 * reports. Once attached to its host block it is started with it (onStart(BaseBlock), which calls
 * subscribeEvents); the page's life cycle reaches it as FragmentEvents.
 */
public class RipperBlock<V> extends RipperPresenter {
    public Context context;
    public V view;
    public V viewBlock;
    public V viewLayer;
    public V blockController;
    public V blockView;
    public V contentBlock;
    public RipperViewBlock presenter;
    protected HostBlock hostBlock;
    /** The page's whiteboard, once attached. */
    protected RipperModel whiteBoard;
    /** The screen this block lives in (its context). */
    public Context activity;
    public Context activityContext;
    private final PublishSubject<FragmentEvent> lifecycle = PublishSubject.create();

    /** The context it was made with, under the library's other names. */
    public Context hostContext;
    public Context blockContext;

    public RipperBlock(Context context) {
        this.context = context;
        this.hostContext = context;
        this.blockContext = context;
        this.activity = context;
        this.activityContext = context;
    }

    @Override
    public Object getViewLayer() {
        return view != null ? view : viewBlock != null ? viewBlock : viewLayer != null ? viewLayer : blockController != null ? blockController : blockView != null ? blockView : contentBlock != null ? contentBlock : presenter;
    }

    /** The page (fragment) a presenter made outside any block drives, once attachFragment ran. */
    public Object host;
    public Object fragment;
    /** The whiteboard a presenter made outside any block was bound to (bindModel). */
    public RipperModel ripperModel;

    /** A whiteboard event's handler; events carry no extras here, so extras is null. */
    public interface EventCallback<T> {
        void onEvent(T value, Bundle extras);
    }

    public RipperModel getModel() {
        return getWhiteBoard();
    }

    @Override
    public RipperModel getWhiteBoard() {
        return block == null ? ripperModel : block.getWhiteBoard();
    }

    /** Binds a presenter made outside any block to the page's whiteboard. */
    public void bindModel(RipperModel model) {
        ripperModel = model;
    }

    /** Attaches a presenter made outside any block to the page it drives. */
    public void attachFragment(V host) {
        this.host = host;
        this.fragment = host;
    }

    /** The page under the library's other name (a block container). */
    public Object container;

    /**
     * Binds a presenter made outside any block to the page it drives (host, fragment, container);
     * one without a view block of its own presents that page (its view).
     */
    @SuppressWarnings("unchecked")
    public void bind(Object host) {
        this.host = host;
        this.fragment = host;
        this.container = host;
        if (getViewLayer() == null) {
            this.view = (V) host;
        }
    }

    public void attachContainer(Object host) {
        bind(host);
    }

    public void setWhiteBoard(RipperModel model) {
        bindModel(model);
    }

    public void putData(String key, Object value) {
        getWhiteBoard().putData(key, value);
    }

    public void putValue(String key, Object value) {
        getWhiteBoard().putData(key, value);
    }

    public <T> Subscription registerEvent(String key, Class<T> cls, Action1<T> action) {
        return subscribe(key, cls, action);
    }

    public <T> Subscription registerEvent(String key, Class<T> cls, final EventCallback<T> callback) {
        return subscribe(key, cls, new Action1<T>() {
            @Override
            public void call(T value) {
                callback.onEvent(value, null);
            }
        });
    }

    public void sendEvent(String key, Object value) {
        postEvent(key, value);
    }

    public void publish(String key, Object value) {
        postEvent(key, value);
    }

    public <T> Observable.Transformer<T, T> bindToLifecycle() {
        return bindLifecycle();
    }

    /** attach(Block), attach(BaseBlock) and attach(BlockHost) call each other in that order. */
    @Override
    public void attach(Block block) {
        if (block instanceof BaseBlock) {
            attach((BaseBlock) block);
        } else {
            attach((com.meituan.android.hplus.ripper.block.BlockHost) block);
        }
    }

    public void attach(BaseBlock block) {
        if (block instanceof com.meituan.android.hplus.ripper.block.RipperBlock) {
            attach((com.meituan.android.hplus.ripper.block.RipperBlock) block);
        } else {
            attach((com.meituan.android.hplus.ripper.block.BlockHost) block);
        }
    }

    public void attach(com.meituan.android.hplus.ripper.block.RipperBlock block) {
        attach((com.meituan.android.hplus.ripper.block.BlockHost) block);
    }

    /** Data the page hands this presenter directly; the presenters override it. */
    public void setData(Object data) {
    }

    public void attach(com.meituan.android.hplus.ripper.block.BlockHost host) {
        Block block = (Block) host;
        if (presenter == null && getViewLayer() instanceof RipperViewBlock) {
            presenter = (RipperViewBlock) getViewLayer();   // the view block under its other name
        }
        super.attach(block);
        hostBlock = block instanceof HostBlock ? (HostBlock) block : null;
        whiteBoard = block.getWhiteBoard();
        bindBlock(block.getBlockManager());
        if (block instanceof com.meituan.android.hplus.ripper.block.RipperBlock) {
            onAttach((com.meituan.android.hplus.ripper.block.RipperBlock) block);
        }
        onAttach((com.meituan.android.hplus.ripper.block.BlockContainer) block);
        onAttach((com.meituan.android.hplus.ripper.block.BlockHost) block);
        init(block);
        onBind(block);
        bindBlock((com.meituan.android.hplus.ripper.block.BlockContainer) block);
        if (block instanceof com.meituan.android.hplus.ripper.block.RipperBlock) {
            bindRequests((com.meituan.android.hplus.ripper.block.RipperBlock) block);
            initBlock((com.meituan.android.hplus.ripper.block.RipperBlock) block);
        }
        onStart(hostBlock);
    }

    /** Called once attached to its block, under the library's other names: subscribes, adds models. */
    public void onBind(com.meituan.android.hplus.ripper.block.BlockContainer container) {
    }

    public void onBind(Block block) {
        if (block instanceof com.meituan.android.hplus.ripper.block.RipperBlock) {
            onBind((com.meituan.android.hplus.ripper.block.RipperBlock) block);
        } else {
            onBind((com.meituan.android.hplus.ripper.block.BlockContainer) block);
        }
    }

    public void onBind(com.meituan.android.hplus.ripper.block.RipperBlock block) {
        onBind((com.meituan.android.hplus.ripper.block.BlockContainer) block);
    }

    public void bindBlock(com.meituan.android.hplus.ripper.block.BlockContainer container) {
    }

    public void bindRequests(com.meituan.android.hplus.ripper.block.RipperBlock block) {
    }

    public void initBlock(com.meituan.android.hplus.ripper.block.RipperBlock block) {
    }

    public <T> Subscription subscribeData(String key, Class<T> cls, Action1<T> action) {
        return subscribe(key, cls, action);
    }

    /** The whiteboard under the library's other name: dispatch posts an event. */
    public RipperModel getDispatcher() {
        return getWhiteBoard();
    }

    /** Called once attached to its block, under the library's other name: subscribes, adds models. */
    public void init(Block block) {
    }

    /** Called once attached to its block (before subscribeEvents): subscribes, adds models. */
    public void onAttach(com.meituan.android.hplus.ripper.block.RipperBlock block) {
    }

    /** Called once attached, with its block as the page's container and as its host. */
    public void onAttach(com.meituan.android.hplus.ripper.block.BlockContainer container) {
    }

    public void onAttach(com.meituan.android.hplus.ripper.block.BlockHost host) {
    }

    /** What its view block reported (the view's state says what); the presenters override it. */
    public void onEvent(Object obj) {
    }

    /** The page side this presenter talks to: the whiteboard, which dispatches events and fetches models. */
    public RipperModel getPresenter() {
        return getWhiteBoard();
    }

    public RipperModel getEventCenter() {
        return getWhiteBoard();
    }

    public RipperModel getEventBus() {
        return getWhiteBoard();
    }

    public void registerModel(RipperModel model) {
        addModel(model);
    }

    public void addRequest(RipperModel model) {
        addModel(model);
    }

    public void addRequestBlock(RipperModel model) {
        addModel(model);
    }

    /** What turns the data this presenter receives into its view's model; none by default. */
    public com.meituan.android.trafficayers.base.ripper.convert.RipperConverter createConverter() {
        return null;
    }

    /** Converts from with createConverter(); null when there is none or it answers another type. */
    @SuppressWarnings("unchecked")
    public Object convert(Object from, Class<?> to) {
        com.meituan.android.trafficayers.base.ripper.convert.RipperConverter converter = createConverter();
        Object result = converter == null ? null : converter.convert(from);
        return to.isInstance(result) ? result : null;
    }

    public Object convertResult(Object from, Class<?> to) {
        return convert(from, to);
    }

    /** An update the view asked for (dispatch), e.g. which data to load. */
    public void onUpdate(Object update) {
    }

    /** A request's answer, under the library's other name. */
    public void onResult(Object data) {
    }

    /** Binds this presenter to the block manager of its view group (before subscribeEvents). */
    public void bindBlock(BlockManager blockManager) {
    }

    /** Starts this presenter in its host block: subscribes to the whiteboard. */
    public void onStart(BaseBlock host) {
        subscribeEvents(hostBlock);
    }

    public void subscribeEvents(HostBlock host) {
        if (host instanceof com.meituan.android.hplus.ripper.block.RipperBlock) {
            subscribeEvents((com.meituan.android.hplus.ripper.block.RipperBlock) host);
        } else if (host != null) {
            subscribeEvents((Block) host);
        }
    }

    public void subscribeEvents(com.meituan.android.hplus.ripper.block.RipperBlock host) {
        subscribeEvents((Block) host);
    }

    public void subscribeEvents(Block host) {
        registerEvents(host);
    }

    public void registerEvents(com.meituan.android.hplus.ripper.block.BlockHost host) {
    }

    public <T> Subscription subscribeEvent(String key, Class<T> cls, Action1<T> action) {
        return subscribe(key, cls, action);
    }

    public <T> Subscription observeEvent(String key, Class<T> cls, Action1<T> action) {
        return subscribe(key, cls, action);
    }

    public void publishEvent(String key, Object value) {
        postEvent(key, value);
    }

    public void postEvent(String key, Object value) {
        getWhiteBoard().putData(key, value);
    }

    /** Ends a stream when the block is destroyed. */
    public <T> Observable.Transformer<T, T> bindLifecycle() {
        final Observable<FragmentEvent> destroyed = lifecycle.filter(new Func1<FragmentEvent, Boolean>() {
            @Override
            public Boolean call(FragmentEvent event) {
                return event == FragmentEvent.DESTROY;
            }
        });
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> source) {
                return source.takeUntil(destroyed);
            }
        };
    }

    public void onLifecycleEvent(FragmentEvent event) {
    }

    private void lifecycleEvent(FragmentEvent event) {
        onLifecycleEvent(event);
        lifecycle.onNext(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        lifecycleEvent(FragmentEvent.CREATE);
    }

    @Override
    public void onStart() {
        lifecycleEvent(FragmentEvent.START);
    }

    @Override
    public void onResume() {
        lifecycleEvent(FragmentEvent.RESUME);
    }

    @Override
    public void onPause() {
        lifecycleEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void onStop() {
        lifecycleEvent(FragmentEvent.STOP);
    }

    @Override
    public void onDestroy() {
        lifecycleEvent(FragmentEvent.DESTROY);
    }

    /** The view reports an action (its state's actionType says which), with an optional payload. */
    public void notifyChanged(Object obj) {
        dispatchAction(obj);
    }

    public void notifyUpdate(Object obj) {
        notifyChanged(obj);
    }

    public void dispatchAction(Object obj) {
        handleState(obj);
    }

    /** The view reports an event (its state's eventType says which): it becomes the action handled. */
    public void dispatch(Object obj) {
        RipperBlockState state = viewState();
        if (state != null && state.eventType != 0) {
            state.actionType = state.eventType;
        }
        handleEvent(obj);
    }

    /** The state of the view block this presenter drives, or null when it drives none. */
    private RipperBlockState viewState() {
        Object layer = getViewLayer();
        return layer instanceof RipperViewBlock ? ((RipperViewBlock) layer).getBlockState() : null;
    }

    /** The view reports a named action (with its arguments), e.g. a tap on a link. */
    public void onAction(String action, String... args) {
    }

    /** The view reports that an item (e.g. a coupon) changed. */
    public void onCouponItemChanged(Object item) {
        handleState(item);
    }

    /** The view reports a tap on an item: the state's clickType becomes the action handled. */
    public void handleClick(Object item) {
        RipperBlockState state = viewState();
        if (state != null) {
            state.actionType = state.clickType;
        }
        onIconClicked(item);
    }

    public void onIconClicked(Object item) {
        handleState(item);
    }

    /** The view asks to close the page with what it shows (its state's action says which). */
    public void finishWithDetail(Object obj) {
        handleState(obj);
    }

    /** What the view reports (a click, an action): the view block's state says which. */
    public void handleState(Object obj) {
        onUpdate(obj);
        onViewEvent(obj);
        onItemClick(obj);
        onStateChanged(obj);
    }

    /** What the view reported, under the library's other name. */
    public void onStateChanged(Object obj) {
    }

    /** A tap on an item, under the library's other name; the state's clickType says which. */
    public void onItemClick(Object obj) {
    }

    /** What the view reported, under the library's other name; its state's actionType says which. */
    public void onViewEvent(Object obj) {
    }

    /** An event of the view (its state says which), handled by showRrDesc. */
    public void onBlockEvent(Object obj) {
        showRrDesc(obj);
    }

    public void showRrDesc(Object obj) {
        handleState(obj);
    }

    /** What the view reported, under the library's other names. */
    public void onViewAction(Object obj) {
        handleState(obj);
    }

    public void openSeatPage(Object obj) {
        handleState(obj);
    }

    public void handleConfirm(Object obj) {
        handleState(obj);
    }

    public void handleFaqClick(Object obj) {
        handleState(obj);
    }

    /** The view reports an event (its state's eventCode says which): it becomes the action confirmed. */
    public void dispatchEvent(Object obj) {
        RipperBlockState state = viewState();
        if (state != null) {
            state.actionType = state.eventCode;
        }
        handleConfirm(obj);
    }

    @Override
    public void handleEvent(Object obj) {
        handleState(obj);
    }
}
