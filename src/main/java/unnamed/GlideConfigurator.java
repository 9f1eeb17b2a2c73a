/*
 * Single-method contract that receives the Context, the Glide instance and a ComponentRegistry.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * 注册 Glide 组件
 */
@Deprecated
public interface GlideConfigurator {
    void configure(Context context, Glide glide, ComponentRegistry registry);
}
