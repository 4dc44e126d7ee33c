#!/usr/bin/env python3
"""Makes the Hilt_X base classes that Hilt's processor makes for @AndroidEntryPoint and
@HiltAndroidApp classes, for this build (which runs no annotation processor).

    tools/hilt.py SOURCES_LIST OUT_DIR

hilt-entry-points.txt names each entry point: `class kind base [constructor parameter types]`, kind
one of app, activity, fragment, service, receiver. The sources name `Hilt_X` as the superclass
but not what Hilt_X extends (Hilt's Gradle plugin used to know it), so the table says it. A class is
made only when its entry point is among the listed sources. The code is that of Hilt 2.44's processor:
the component comes from the holder's manager and injects through X_GeneratedInjector.
"""
import os
import sys

HEAD = '''package {package};

// Made by tools/hilt.py for {name}, as Hilt's processor makes it.
public abstract class Hilt_{name} extends {base} implements dagger.hilt.internal.GeneratedComponentManagerHolder {{
'''

INJECT = '''
  protected void inject() {{
    if (!injected) {{
      injected = true;
      (({name}_GeneratedInjector) this.generatedComponent()).inject{name}(dagger.hilt.internal.UnsafeCasts.<{name}>unsafeCast(this));
    }}
  }}
'''

LAZY_MANAGER = '''  private volatile {manager} componentManager;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  @Override
  public final Object generatedComponent() {{
    return this.componentManager().generatedComponent();
  }}

  protected {manager} createComponentManager() {{
    return new {manager}(this);
  }}

  @Override
  public final {manager} componentManager() {{
    if (componentManager == null) {{
      synchronized (componentManagerLock) {{
        if (componentManager == null) {{
          componentManager = createComponentManager();
        }}
      }}
    }}
    return componentManager;
  }}
'''

BODY = {
    'app': '''  private boolean injected = false;

  private final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager =
      new dagger.hilt.android.internal.managers.ApplicationComponentManager(
          () -> Dagger{name}_HiltComponents_SingletonC.builder()
              .applicationContextModule(new dagger.hilt.android.internal.modules.ApplicationContextModule(Hilt_{name}.this))
              .build());

  @Override
  public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager() {{
    return componentManager;
  }}

  @Override
  public final Object generatedComponent() {{
    return this.componentManager().generatedComponent();
  }}

  @Override
  public void onCreate() {{
    inject();
    super.onCreate();
  }}
''',
    'activity': LAZY_MANAGER.replace('{manager}', 'dagger.hilt.android.internal.managers.ActivityComponentManager') + '''
  private void _initHiltInternal() {{
    addOnContextAvailableListener(context -> inject());
  }}

  @Override
  public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {{
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }}
''',
    'fragment': LAZY_MANAGER.replace('{manager}', 'dagger.hilt.android.internal.managers.FragmentComponentManager') + '''  private android.content.ContextWrapper componentContext;
  private boolean disableGetContextFix;

  @Override
  public void onAttach(android.content.Context context) {{
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }}

  @Override
  @SuppressWarnings("deprecation")
  public void onAttach(android.app.Activity activity) {{
    super.onAttach(activity);
    dagger.hilt.internal.Preconditions.checkState(componentContext == null
        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }}

  private void initializeComponentContext() {{
    if (componentContext == null) {{
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }}
  }}

  @Override
  public android.content.Context getContext() {{
    if (super.getContext() == null && !disableGetContextFix) {{
      return null;
    }}
    initializeComponentContext();
    return componentContext;
  }}

  @Override
  public android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {{
    android.view.LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return android.view.LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }}

  @Override
  public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {{
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }}
''',
    'service': LAZY_MANAGER.replace('{manager}', 'dagger.hilt.android.internal.managers.ServiceComponentManager') + '''
  @Override
  public void onCreate() {{
    inject();
    super.onCreate();
  }}
''',
}

RECEIVER = '''  private volatile boolean injected = false;
  private final Object injectedLock = new Object();

  @Override
  public void onReceive(android.content.Context context, android.content.Intent intent) {{
    if (!injected) {{
      synchronized (injectedLock) {{
        if (!injected) {{
          (({name}_GeneratedInjector) dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager.generatedComponent(context))
              .inject{name}(dagger.hilt.internal.UnsafeCasts.<{name}>unsafeCast(this));
          injected = true;
        }}
      }}
    }}
  }}
}}
'''


def generate(fqcn, kind, base, params):
    package, name = fqcn.rsplit('.', 1)
    if kind == 'receiver':
        head = HEAD.replace(' implements dagger.hilt.internal.GeneratedComponentManagerHolder', '')
        return head.format(package=package, name=name, base=base) + RECEIVER.format(name=name)
    text = HEAD.format(package=package, name=name, base=base)
    args = ', '.join(f'{t} arg{i}' for i, t in enumerate(params))
    names = ', '.join(f'arg{i}' for i in range(len(params)))
    init = '\n    _initHiltInternal();' if kind == 'activity' else ''
    text += f'  Hilt_{name}({args}) {{\n    super({names});{init}\n  }}\n\n'
    text += BODY[kind].format(name=name)
    text += INJECT.format(name=name) + '}\n'
    return text


def main():
    sources, out_dir = sys.argv[1:3]
    listed = {os.path.splitext(p.split('/src/main/java/')[-1])[0].replace('/', '.') for p in open(sources).read().split()}
    made = 0
    for line in open('hilt-entry-points.txt'):
        line = line.split('#', 1)[0].strip()
        if not line:
            continue
        fqcn, kind, base, *params = line.split()
        if fqcn not in listed:
            continue
        package, name = fqcn.rsplit('.', 1)
        target = os.path.join(out_dir, *package.split('.'))
        os.makedirs(target, exist_ok=True)
        with open(os.path.join(target, f'Hilt_{name}.java'), 'w') as f:
            f.write(generate(fqcn, kind, base, params))
        made += 1
    print(f'hilt: {made} Hilt_ classes')


if __name__ == '__main__':
    main()
