/*
 * Retrofit interface that fetches one sentence from the service root, with the type sent as query
 * parameter c.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.bean.Hitokoto;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * One sentence of the given type (c).
 */
public interface HitokotoService {
    @GET("/")
    Call<Hitokoto> getSentence(@Query("c") String type);
}
