/*
 * Copies launch-intent extras into InfoEditActivity's fields when inject receives that activity;
 * any other target fails the cast with a ClassCastException.
 */
package com.dalnefen.talrovex.ui.setting;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InfoEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InfoEditActivity substitute = (InfoEditActivity) target;
    // Int and boolean reads pass the field's current value as default, so a missing extra keeps
    // the initializer (16 for maxLength); missing strings become null.
    substitute.maxLength = substitute.getIntent().getIntExtra("length", substitute.maxLength);
    substitute.text = substitute.getIntent().getStringExtra("text");
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.topHint = substitute.getIntent().getStringExtra("topHint");
    substitute.hint = substitute.getIntent().getStringExtra("hint");
    substitute.multiLine = substitute.getIntent().getBooleanExtra("isMulti", substitute.multiLine);
  }
}
