/* Stand-in for the hplus block framework's RipperModel (outside code, not served). */
package com.meituan.android.hplus.ripper.model;

import android.os.Bundle;

import com.meituan.android.hplus.ripper.block.BaseBlock;
import com.meituan.android.hplus.ripper.block.BlockContext;
import com.meituan.android.hplus.ripper.block.BlockHost;
import com.meituan.android.hplus.ripper.block.BlockReceiver;
import com.meituan.android.hplus.ripper.block.RipperContainer;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

/**
 * The page's whiteboard, and the base of the keyed models that post on it. A whiteboard keeps the
 * last value posted under each key and hands every post, on the posting thread, to the observers
 * of that key that accept its class (null passes every class). A model made with a key and a host
 * posts its results on the host's whiteboard under its key; added to the whiteboard, it loads when
 * its key is requested.
 */
public class RipperModel implements RipperContainer, BlockHost, BlockReceiver {
    protected String key;
    protected RipperModel whiteBoard;
    private final Map<String, Object> values = new HashMap<>();
    private final Map<String, PublishSubject<Object>> subjects = new HashMap<>();
    private final Map<String, RipperModel> models = new HashMap<>();
    /** What a model's request stream is composed with: see avoidStateLoss(). */
    protected final RipperModel avoidStateLoss = this;

    public RipperModel() {
        whiteBoard = this;
    }

    public RipperModel(String key, BlockContext host) {
        this.key = key;
        RipperModel board = host == null ? null : host.getWhiteBoard();
        whiteBoard = board == null ? this : board;
    }

    @Override
    public RipperModel getWhiteBoard() {
        return whiteBoard;
    }

    public String getKey() {
        return key;
    }

    /** How posts are handed on (the library's flags); here always on the posting thread, in order. */
    protected int mode;

    public void setMode(int mode) {
        this.mode = mode;
    }

    /** How many posts the library queues per key; here each post is handed on at once, none is queued. */
    protected int maxSize;

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    /** Tells the container to create the blocks' views. */
    public void start() {
        postEvent("create_view", null);
    }

    // ---- observing ----

    public <T> Observable<T> getObservable(String key, final Class<T> cls) {
        if (whiteBoard != this) {
            return whiteBoard.getObservable(key, cls);
        }
        return subject(key).filter(new Func1<Object, Boolean>() {
            @Override
            public Boolean call(Object value) {
                return value == null || cls == null || cls.isInstance(value);
            }
        }).map(new Func1<Object, T>() {
            @SuppressWarnings("unchecked")
            @Override
            public T call(Object value) {
                return (T) value;
            }
        });
    }

    public <T> Observable<T> getObservable(String key, Class<T> cls, Scheduler scheduler) {
        Observable<T> observable = getObservable(key, cls);
        return scheduler == null ? observable : observable.observeOn(scheduler);
    }

    public <T> Observable<T> observe(String key, Class<T> cls) {
        return getObservable(key, cls);
    }

    public <T> Subscription subscribe(String key, Class<T> cls, Action1<T> action) {
        return getObservable(key, cls).subscribe(action);
    }

    private synchronized PublishSubject<Object> subject(String key) {
        PublishSubject<Object> subject = subjects.get(key);
        if (subject == null) {
            subject = PublishSubject.create();
            subjects.put(key, subject);
        }
        return subject;
    }

    // ---- posting ----

    public void putData(String key, Object value) {
        if (whiteBoard != this) {
            whiteBoard.putData(key, value);
            return;
        }
        synchronized (this) {
            values.put(key, value);
        }
        subject(key).onNext(value);
    }

    public void postEvent(String key, Object value) {
        putData(key, value);
    }

    public void setData(String key, Object value) {
        putData(key, value);
    }

    public void putValue(String key, Object value) {
        putData(key, value);
    }

    public void put(String key, Object value) {
        putData(key, value);
    }

    /** A block's post: args for the model registered under key make it load, as postData does. */
    public void post(String key, Object value) {
        postData(key, value);
    }

    /** A block's post: the whiteboard takes it like any other, whichever block sent it. */
    public void post(String key, Object value, BaseBlock source) {
        putData(key, value);
    }

    /** A block's publish: args for the model registered under key make it load, as postData does. */
    public void publish(String key, Object value) {
        postData(key, value);
    }

    public void notifyEvent(String key, Object value) {
        putData(key, value);
    }

    public void dispatch(String key, Object value) {
        putData(key, value);
    }

    /** A view's event: the whiteboard takes it like any other, whichever view sent it. */
    public void dispatch(String key, Object value, Object source) {
        putData(key, value);
    }

    /** Posts the value under key again. */
    public void notifyData(String key) {
        putData(key, getData(key, Object.class));
    }

    /** Hands args to the model registered under key, or posts them as that key's data. */
    public void postData(String key, Object value) {
        RipperModel model = whiteBoard.findModel(key);
        if (model != null && (value == null || value instanceof Bundle)) {
            model.request((Bundle) value);
        } else {
            putData(key, value);
        }
    }

    /** A model posts its result (or its error) under its own key. */
    public void postData(Object value) {
        whiteBoard.putData(key, value);
    }

    public void notifyResult(Object value) {
        postData(value);
    }

    public void publish(Object value) {
        postData(value);
    }

    // ---- reading ----

    public <T> T getData(String key, Class<T> cls) {
        if (whiteBoard != this) {
            return whiteBoard.getData(key, cls);
        }
        Object value;
        synchronized (this) {
            value = values.get(key);
        }
        return cls != null && cls.isInstance(value) ? cls.cast(value) : null;
    }

    public <T> T get(String key, Class<T> cls) {
        return getData(key, cls);
    }

    public <T> T getValue(String key, Class<T> cls) {
        return getData(key, cls);
    }

    // ---- keyed models ----

    public void addModel(RipperModel model) {
        if (whiteBoard != this) {
            whiteBoard.addModel(model);
        } else if (model != null) {
            synchronized (this) {
                models.put(model.key, model);
            }
        }
    }

    public void addRequest(RipperModel model) {
        addModel(model);
    }

    public void register(RipperModel model) {
        addModel(model);
    }

    public void registerModel(RipperModel model) {
        addModel(model);
    }

    public void registerBlock(RipperModel model) {
        addModel(model);
    }

    synchronized RipperModel findModel(String key) {
        return whiteBoard != this ? whiteBoard.findModel(key) : models.get(key);
    }

    /** Makes the model registered under key load; nothing when none is. */
    public void request(String key) {
        RipperModel model = whiteBoard.findModel(key);
        if (model != null) {
            model.request((Bundle) null);
        }
    }

    public void startRequest(String key) {
        request(key);
    }

    public void fetch(String key) {
        request(key);
    }

    /** A request event: makes the model registered under key load. */
    public void post(String key) {
        request(key);
    }

    public void triggerEvent(String key) {
        request(key);
    }

    public void sendRequest(String key) {
        request(key);
    }

    public void requestModel(String key) {
        request(key);
    }

    public void obtainRequest(String key) {
        request(key);
    }

    /** Called when this model's key is requested; loads by default. */
    public void request(Bundle args) {
        loadData();
    }

    /**
     * Results go to the whiteboard, which lives as long as the page and drops nothing on its own,
     * so the stream passes through unchanged.
     */
    public <R> Observable.Transformer<R, R> avoidStateLoss() {
        return new Observable.Transformer<R, R>() {
            @Override
            public Observable<R> call(Observable<R> source) {
                return source;
            }
        };
    }

    /** Loads this model's data and posts it with postData; the models override it. */
    public void loadData() {
    }
}
