package unnamed;

/**
 * Response under another name.
 */
public class ApiResult<T> extends ApiResponse<T> {
}
