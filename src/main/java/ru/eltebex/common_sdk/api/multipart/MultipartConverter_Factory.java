package ru.eltebex.common_sdk.api.multipart;

import android.content.ContentResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MultipartConverter_Factory implements Factory<MultipartConverter> {
  private final Provider<ContentResolver> contentResolverProvider;

  public MultipartConverter_Factory(Provider<ContentResolver> contentResolverProvider) {
    this.contentResolverProvider = contentResolverProvider;
  }

  @Override
  public MultipartConverter get() {
    return newInstance(contentResolverProvider.get());
  }

  public static MultipartConverter_Factory create(
      Provider<ContentResolver> contentResolverProvider) {
    return new MultipartConverter_Factory(contentResolverProvider);
  }

  public static MultipartConverter newInstance(ContentResolver contentResolver) {
    return new MultipartConverter(contentResolver);
  }
}
