/*
 * Supplies one Retrofit converter factory for the whole process. It converts response bodies to
 * objects through FlightResponseConverter and request objects to bodies through
 * FlightRequestConverter, both driven by a Gson TypeAdapter for the declared type.
 * getConverterFactory creates the GsonConverterFactory lazily with double-checked locking on a
 * volatile field, so all callers share one Gson instance, context and model class. The model class
 * is handed to every response converter, while request converters receive only Gson and the
 * adapter.
 */
package com.meituan.android.flight.retrofit;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.flight.reuse.retrofit.FlightRequestConverter;
import com.meituan.android.flight.reuse.retrofit.FlightResponseConverter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Converter;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class ConverterProvider {
    /**
     * Patch hook read by PatchProxy; when a method is patched, its arguments go to the patch and
     * the body below does not run.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Volatile so a thread passing the unlocked null check sees a fully constructed factory
     * published by another thread.
     */
    private static volatile Converter.Factory factory;

    /**
     * The arguments matter only on the call that creates the factory; every later call returns the
     * same instance and ignores them.
     */
    public static Converter.Factory getConverterFactory(Context context, Class<?> modeClass) {
        if (PatchProxy.isSupport(new Object[]{context, modeClass}, null, patchRedirect, true, "48cf8cc516c6030aef8e50278f13ec14", 4611686018427387904L, new Class[]{android.content.Context.class, Class.class}, Converter.Factory.class)) {
            return (Converter.Factory) PatchProxy.accessDispatch(new Object[]{context, modeClass}, null, patchRedirect, true, "48cf8cc516c6030aef8e50278f13ec14", new Class[]{android.content.Context.class, Class.class}, Converter.Factory.class);
        }
        // The first caller's context and model class are kept for all later callers
        if (factory == null) {
            synchronized (ConverterProvider.class) {
                if (factory == null) {
                    // Runs at most once, under the class lock, after the second null check.
                    factory = GsonConverterFactory.create(context, modeClass);
                }
            }
        }
        return factory;
    }

    /**
     * Creates a fresh converter on each Retrofit request for a type, all sharing this factory's
     * Gson, context and model class.
     */
    public static final class GsonConverterFactory extends Converter.Factory {

        public static ChangeQuickRedirect patchRedirect;
        private Context context;
        private Gson gson;
        private Class<?> modelClass;

        /**
         * Uses a new Gson with default settings; pass a configured Gson to the constructor to
         * change serialization.
         */
        public static GsonConverterFactory create(Context context, Class<?> modeClass) {
            if (PatchProxy.isSupport(new Object[]{context, modeClass}, null, patchRedirect, true, "abf4e1fa883887be4fd60c1696525445", 4611686018427387904L, new Class[]{android.content.Context.class, Class.class}, com.meituan.android.flight.retrofit.ConverterProvider.GsonConverterFactory.class)) {
                return (com.meituan.android.flight.retrofit.ConverterProvider.GsonConverterFactory) PatchProxy.accessDispatch(new Object[]{context, modeClass}, null, patchRedirect, true, "abf4e1fa883887be4fd60c1696525445", new Class[]{android.content.Context.class, Class.class}, com.meituan.android.flight.retrofit.ConverterProvider.GsonConverterFactory.class);
            } else {
                return new GsonConverterFactory(new Gson(), context, modeClass);
            }
        }

        public GsonConverterFactory(Gson gson, Context context, Class<?> modeClass) {
            // Without a patch, the three fields are stored and the constructor returns; with a
            // patch, the arguments go to the patch instead.
            if (!PatchProxy.isSupport(new Object[]{gson, context, modeClass}, this, patchRedirect, false, "6f451a880dfa48afdc474c00ccebaad5", 6917529027641081856L, new Class[]{com.google.gson.Gson.class, android.content.Context.class, Class.class}, Void.TYPE)) {
                this.gson = gson;
                this.context = context;
                this.modelClass = modeClass;
                return;
            }
            PatchProxy.accessDispatch(new Object[]{gson, context, modeClass}, this, patchRedirect, false, "6f451a880dfa48afdc474c00ccebaad5", new Class[]{com.google.gson.Gson.class, android.content.Context.class, Class.class}, Void.TYPE);
        }

        /**
         * Builds the adapter for the exact declared type, so a parameterized return type such as a
         * List of some model gets an adapter for that full generic type. The model class is set on
         * the converter's field after construction.
         */
        public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotationArr, Retrofit retrofit) {
            if (PatchProxy.isSupport(new Object[]{type, annotationArr, retrofit}, this, patchRedirect, false, "a35f2fe8342af5f2ad92616f6094ef83", 4611686018427387904L, new Class[]{Type.class, Annotation[].class, Retrofit.class}, Converter.class)) {
                return (Converter) PatchProxy.accessDispatch(new Object[]{type, annotationArr, retrofit}, this, patchRedirect, false, "a35f2fe8342af5f2ad92616f6094ef83", new Class[]{Type.class, Annotation[].class, Retrofit.class}, Converter.class);
            } else {
                FlightResponseConverter converter = new FlightResponseConverter(this.gson, this.gson.getAdapter(TypeToken.get(type)), type, this.context);
                converter.modelClass = this.modelClass;
                return converter;
            }
        }

        /**
         * Both annotation arrays and the Retrofit instance are not used; only the declared
         * parameter type selects the Gson adapter.
         */
        public final Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] annotationArr, Annotation[] annotationArr2, Retrofit retrofit) {
            if (PatchProxy.isSupport(new Object[]{type, annotationArr, annotationArr2, retrofit}, this, patchRedirect, false, "42038355259ce1ba6e932619068add9e", 4611686018427387904L, new Class[]{Type.class, Annotation[].class, Annotation[].class, Retrofit.class}, Converter.class)) {
                return (Converter) PatchProxy.accessDispatch(new Object[]{type, annotationArr, annotationArr2, retrofit}, this, patchRedirect, false, "42038355259ce1ba6e932619068add9e", new Class[]{Type.class, Annotation[].class, Annotation[].class, Retrofit.class}, Converter.class);
            } else {
                return new FlightRequestConverter(this.gson, this.gson.getAdapter(TypeToken.get(type)));
            }
        }
    }

    /**
     * Has no body beyond the patch check, since the class is used only through its static method.
     */
    public ConverterProvider() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "9e167144971a7c6fe63f5ce18721c702", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "9e167144971a7c6fe63f5ce18721c702", new Class[0], Void.TYPE);
        }
    }
}
