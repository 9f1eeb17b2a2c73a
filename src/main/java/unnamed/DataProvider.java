/*
 * One getter returning untyped data; callers cast it to the type they expect.
 */
package unnamed;

/** Device data the Alipay SDK reports. */
public interface DataProvider {
    Object getData();
}
