/*
 * Downloads an image from a URL into a Bitmap with Picasso, reporting success when a bitmap was
 * produced and an error otherwise.
 */
package com.melvitra.kelag.domain.detail;

import android.graphics.Bitmap;

import com.melvitra.support.domain.UseCase;
import com.squareup.picasso.Picasso;

import java.io.IOException;

public class GetBitmap extends UseCase<GetBitmap.RequestValues, GetBitmap.ResponseValues> {

    @Override
    protected void executeUseCase(RequestValues requestValues) {

        final ResponseValues responseValues = new ResponseValues();

        try {
            // Picasso's get() loads synchronously and blocks until done, so this use case must run
            // off the main thread.
            responseValues.bitmap = Picasso.get().load(requestValues.url).get();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // An IOException leaves bitmap null, which routes to onError here.
        if (responseValues.bitmap != null)
            getUseCaseCallback().onSuccess(responseValues);
        else
            getUseCaseCallback().onError(responseValues);

    }

    public static final class RequestValues implements UseCase.RequestValues {
        public String url;
    }

    public static final class ResponseValues implements UseCase.ResponseValues {
        public Bitmap bitmap;
    }
}
