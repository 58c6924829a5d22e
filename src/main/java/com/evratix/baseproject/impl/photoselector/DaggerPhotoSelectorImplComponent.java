package com.evratix.baseproject.impl.photoselector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerPhotoSelectorImplComponent implements PhotoSelectorImplComponent {
  private final PhotoSeletorImplModule photoSeletorImplModule;

  private DaggerPhotoSelectorImplComponent(PhotoSeletorImplModule photoSeletorImplModuleParam) {
    this.photoSeletorImplModule = photoSeletorImplModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public PhotoSelectorImpl photoSelectorImpl() {
    // Asks the module on every call, with no caching; a null from it throws.
    return Preconditions.checkNotNullFromProvides(photoSeletorImplModule.providePhotoSelectorImpl());
  }

  public static final class Builder {
    private PhotoSeletorImplModule photoSeletorImplModule;

    private Builder() {
    }

    public Builder photoSeletorImplModule(PhotoSeletorImplModule photoSeletorImplModule) {
      // A null module is rejected at once.
      this.photoSeletorImplModule = Preconditions.checkNotNull(photoSeletorImplModule);
      return this;
    }

    public PhotoSelectorImplComponent build() {
      // Throws if photoSeletorImplModule was never given.
      Preconditions.checkBuilderRequirement(photoSeletorImplModule, PhotoSeletorImplModule.class);
      return new DaggerPhotoSelectorImplComponent(photoSeletorImplModule);
    }
  }
}
