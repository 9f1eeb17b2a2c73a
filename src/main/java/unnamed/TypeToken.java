/*
 * Captures a generic type, either from the type argument of an anonymous subclass or from a given
 * Type. The type is canonicalized through TypeUtils, and its raw class and hash are stored with
 * it. Equality compares the canonical types through TypeUtils.typesEqual.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public class TypeToken<T>{
	public final Type type;
	public final Class<? super T> rawType;
	public final int hash;
	
	public TypeToken(){
		Type superClass = getClass().getGenericSuperclass();
		// With new TypeToken(), or a subclass that gives no type argument, the superclass is a
		// plain Class, so there is no argument to capture.
		if(superClass instanceof Class){
			throw new RuntimeException("Missing type parameter.");
		}
		this.type = TypeUtils.canonicalize((((ParameterizedType) superClass).getActualTypeArguments()[0]));
		this.rawType = (Class<? super T>) TypeUtils.getRawType(type);
		this.hash = type.hashCode();
	}
	
	public TypeToken(Type sourceType)
	{
		sourceType=Objects.requireNonNull(sourceType);
		this.type=TypeUtils.canonicalize(sourceType);
		this.rawType = (Class<? super T>) TypeUtils.getRawType(type);
        this.hash = type.hashCode();
	}
	
	@Override
	public final boolean equals(Object obj)
	{
		if(obj instanceof TypeToken){
			return TypeUtils.typesEqual(type,((TypeToken<?>)obj).type);
		}
		return false;
	}
	
	@Override
	public final int hashCode()
	{
		return hash;
	}
	
	@Override
	public final String toString(){
		return TypeUtils.typeToString(type);
	}
	
	
}
