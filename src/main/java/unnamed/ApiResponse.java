package unnamed;

/**
 * Response under another name.
 */
public class ApiResponse<T> extends Response<T> {
}
