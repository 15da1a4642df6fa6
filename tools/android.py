#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for here.

  android.py unpack LIBS_TARGET   unpack every AAR in LIBS_TARGET/aars: classes.jar into
                                  LIBS_TARGET/classes, res/ and the manifest into
                                  LIBS_TARGET/aar-res/NAME (rewritten where aapt 1 can't read them)
  android.py aapt APP_TARGET      run Debian's aapt over the app's res and every AAR's res: R.java
                                  for the app and each AAR package into APP_TARGET/generated-sources/r,
                                  APP_TARGET/resources.ap_ and the Robolectric test config
"""
import os, re, shutil, subprocess, sys, zipfile

HERE = os.path.dirname(os.path.abspath(__file__))
ROOT = os.path.dirname(HERE)
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def fix_values(text):
    # aapt 1 reads neither <macro>, android:lStar, nor <id name="x"/> in values files.
    text = re.sub(r'<macro\b.*?</macro>', '', text, flags=re.S)
    text = re.sub(r'<item name="android:lStar"[^>]*>.*?</item>', '', text, flags=re.S)
    text = re.sub(r'\s*android:lStar="[^"]*"', '', text)
    return re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)


# Jetifier's work for the AARs still built against the support library (SmartRefreshLayout 2):
# their class files name support classes, which androidx holds under these names.
SUPPORT = [(b'android/support/annotation/', b'androidx/annotation/'),
           (b'android/support/design/widget/AppBarLayout', b'com/google/android/material/appbar/AppBarLayout'),
           (b'android/support/design/widget/CoordinatorLayout', b'androidx/coordinatorlayout/widget/CoordinatorLayout'),
           (b'android/support/v4/app/', b'androidx/fragment/app/'),
           (b'android/support/v4/content/', b'androidx/core/content/'),
           (b'android/support/v4/view/ViewPager', b'androidx/viewpager/widget/ViewPager'),
           (b'android/support/v4/view/', b'androidx/core/view/'),
           (b'android/support/v4/widget/', b'androidx/core/widget/'),
           (b'android/support/v7/widget/RecyclerView', b'androidx/recyclerview/widget/RecyclerView')]


def jetify(data):
    """Rewrites the support-library names in a class file's constant pool to androidx names."""
    out = bytearray(data[:10])
    count = int.from_bytes(data[8:10], 'big')
    pos, i = 10, 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = int.from_bytes(data[pos + 1:pos + 3], 'big')
            text = data[pos + 3:pos + 3 + length]
            for old, new in SUPPORT:
                text = text.replace(old, new)
            out += bytes([1]) + len(text).to_bytes(2, 'big') + text
            pos += 3 + length
        else:
            out += data[pos:pos + 1 + sizes[tag]]
            pos += 1 + sizes[tag]
        i += 2 if tag in (5, 6) else 1
    return bytes(out + data[pos:])


def unpack(target):
    aars = os.path.join(target, 'aars')
    classes = os.path.join(target, 'classes')
    out = os.path.join(target, 'aar-res')
    stamp = os.path.join(out, '.done')
    names = sorted(f for f in os.listdir(aars) if f.endswith('.aar'))
    if os.path.exists(stamp) and open(stamp).read() == '\n'.join(names):
        return
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(classes, exist_ok=True)
    for name in names:
        lib = os.path.join(out, name[:-4])
        with zipfile.ZipFile(os.path.join(aars, name)) as aar:
            for entry in aar.namelist():
                if entry == 'classes.jar':
                    with zipfile.ZipFile(aar.open(entry)) as jar:
                        for e in jar.namelist():
                            if e.endswith('.class'):
                                data = jar.read(e)
                                if b'android/support/' in data and not e.startswith(('android/support/', 'androidx/', 'com/google/')):
                                    data = jetify(data)
                                os.makedirs(os.path.dirname(os.path.join(classes, e)), exist_ok=True)
                                with open(os.path.join(classes, e), 'wb') as f:
                                    f.write(data)
                elif entry == 'AndroidManifest.xml' or (entry.startswith('res/') and not entry.endswith('/')):
                    aar.extract(entry, lib)
        for d, _, files in os.walk(os.path.join(lib, 'res')):
            for f in files:
                p = os.path.join(d, f)
                if f.endswith('.xml'):
                    text = open(p, encoding='utf-8').read()
                    fixed = fix_values(text)
                    if fixed != text:
                        open(p, 'w', encoding='utf-8').write(fixed)
    open(stamp, 'w').write('\n'.join(names))


def aapt(target):
    libs = os.path.join(ROOT, 'libs', 'target', 'aar-res')
    gen = os.path.join(target, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '-J', gen, '-M', os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'),
           '-S', os.path.join(ROOT, 'src', 'main', 'res')]
    packages = []
    for lib in sorted(os.listdir(libs)):
        d = os.path.join(libs, lib)
        if not os.path.isdir(d):
            continue
        if os.path.isdir(os.path.join(d, 'res')):
            cmd += ['-S', os.path.join(d, 'res')]
        manifest = open(os.path.join(d, 'AndroidManifest.xml'), encoding='utf-8').read()
        packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    apk = os.path.join(target, 'resources.ap_')
    cmd += ['--auto-add-overlay', '--extra-packages', ':'.join(packages), '-I', FRAMEWORK, '-F', apk]
    subprocess.run(cmd, check=True)
    config = os.path.join(target, 'generated-test-resources', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\n' % apk)


if __name__ == '__main__':
    {'unpack': unpack, 'aapt': aapt}[sys.argv[1]](os.path.abspath(sys.argv[2]))
