package unnamed;

/**
 * Response under another name.
 */
public class HttpResponse<T> extends ApiResult<T> {
}
