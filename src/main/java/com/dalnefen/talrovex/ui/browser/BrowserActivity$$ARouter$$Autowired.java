/*
 * Copies the launching intent's extras into BrowserActivity's fields. webUrl and webTitle use the
 * same keys that MineFragment.openBrowser writes, and isTransparent uses its current field value
 * as the default when its extra is missing.
 */
package com.dalnefen.talrovex.ui.browser;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BrowserActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BrowserActivity substitute = (BrowserActivity) target;
    // getStringExtra returns null for a missing key, so a launch without these extras leaves both
    // fields null.
    substitute.webUrl = substitute.getIntent().getStringExtra("webUrl");
    substitute.webTitle = substitute.getIntent().getStringExtra("webTitle");
    substitute.isTransparent = substitute.getIntent().getBooleanExtra("isTransparent", substitute.isTransparent);
  }
}
