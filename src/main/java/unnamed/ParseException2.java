package unnamed;

/** An error no onError handler was given for (RxJava OnErrorNotImplementedException). */
public class ParseException2 extends RuntimeException {
    public ParseException2(Throwable cause) {
        super(cause);
    }
}
