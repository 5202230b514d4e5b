package unnamed;

import java.util.List;

import kotlin.coroutines.Continuation;
import py.com.globalsat.mobiletracking.domain.entity.TargetLink;
import py.com.globalsat.mobiletracking.domain.entity.TargetShare;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Links that share a target's location: create one valid for some hours, list a target's links,
 * and delete one (submit, with the link's id).
 */
public interface ShareLocationRepository {
    @FormUrlEncoded
    @POST("api/target/{id}/share-links")
    Object createLink(@Path("id") long idTarget, @Field("hours") int hours, Continuation<? super TargetShare> continuation);

    @GET("api/target/{id}/share-links")
    Object getLinks(@Path("id") long idTarget, Continuation<? super List<TargetLink>> continuation);

    @DELETE("api/share-links/{id}")
    Object submit(@Path("id") String id, Continuation<? super SubmitResponse> continuation);
}
