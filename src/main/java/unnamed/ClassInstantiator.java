/*
 * Abstract reflective instantiator: subclasses implement newInstance, while the static
 * checkInstantiable guard rejects interfaces and abstract classes with an
 * UnsupportedOperationException that names the class.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;

public abstract class ClassInstantiator {

    /**
     * 检测指定类能否实例化为对象
     * 检测是否满足两个条件：
     * 1、不能是接口
     * 2、不能是抽象基类
     */
    public static void checkInstantiable(Class<?> clazz) {
        int flags = clazz.getModifiers();
        // 不能是接口
        if (Modifier.isInterface(flags)) {
            // Checked before the abstract test because an interface's modifiers also include the
            // abstract bit; swapping the two checks would report interfaces as abstract classes.
            throw new UnsupportedOperationException(
                    AppUtils.newBuilder("Interface can't be instantiated! Interface name: ").append(clazz.getName()).toString());
        }
        // 不能是抽象基类
        if (Modifier.isAbstract(flags)) {
            throw new UnsupportedOperationException(
                    AppUtils.newBuilder("Abstract class can't be instantiated! Class name: ").append(clazz.getName()).toString());
        }
    }

    /**
     * Subclasses create an instance of the given type, letting the declared reflection exceptions
     * reach the caller.
     */
    public abstract Object newInstance(Class<?> type) throws IllegalAccessException, InvocationTargetException;
}
