#!/usr/bin/env bash
# Starts the designer (module 003_com, an Eclipse plug-in) in an Eclipse 4.20 workbench.
#
#   003_com/eclipse/run-designer.sh [--build|--no-build]  assemble the workbench and run it (in the foreground)
#   003_com/eclipse/run-designer.sh screenshot FILE  save a PNG of the screen the workbench runs on
#   003_com/eclipse/run-designer.sh stop             end the workbench and the X server this script started
#
# The workbench is put together in 003_com/target/eclipse from the platform's bundles on Maven Central
# (pom.xml beside this script: Equinox launcher, org.eclipse.ui.ide.application and what they need, GEF/draw2d,
# at the versions the root pom pins), the designer's bundle (003_com's jar, built by Maven when absent or with
# --build) and the small bundle com.fennomex.framework.pde (bundles/ beside this script). Without a DISPLAY it
# runs on a virtual X server (Xvfb, display :${DESIGNER_DISPLAY:-99}). Xvfb and GTK 3 come from Debian's packages
# when absent. The runtime's settings are read from 001_com/src/main/resources (-DBFconfigLocation); the
# database is the one .ci/db starts.
#
# Files: workspace in target/eclipse/workspace (Eclipse log: workspace/.metadata/.log), console output in
# target/eclipse/eclipse.out. DESIGNER_JAR=<jar> runs another build of the designer's bundle;
# BF_CONFIG_LOCATION, DESIGNER_DISPLAY and DESIGNER_HOME change the settings folder, display and work folder.
set -euo pipefail

HERE=$(cd "$(dirname "$0")" && pwd)
ROOT=$(cd "$HERE/../.." && pwd)
W=${DESIGNER_HOME:-$ROOT/003_com/target/eclipse}
DISPLAY_NO=${DESIGNER_DISPLAY:-99}
CONFIG_LOCATION=${BF_CONFIG_LOCATION:-$ROOT/001_com/src/main/resources}

log() { echo "run-designer: $*" >&2; }

# --- Debian packages ---------------------------------------------------------------------------------------
apt_updated=
need_pkg() { # need_pkg COMMAND-OR-FILE PACKAGE...
    if [ -e "$1" ] || command -v "$1" >/dev/null 2>&1; then return 0; fi
    shift
    log "installing $* from Debian's packages"
    local sudo=; [ "$(id -u)" = 0 ] || sudo=sudo
    if [ -z "$apt_updated" ]; then $sudo apt-get update -qq; apt_updated=1; fi
    DEBIAN_FRONTEND=noninteractive $sudo apt-get install -y -qq --no-install-recommends "$@" >/dev/null
}

gtk_lib() { ls /usr/lib/*-linux-gnu/libgtk-3.so.0 2>/dev/null | head -1; }

# --- screenshot / stop ----------------------------------------------------------------------------------------
case "${1:-}" in
screenshot)
    out=${2:?usage: run-designer.sh screenshot FILE.png}
    need_pkg import imagemagick
    DISPLAY=${DISPLAY:-:$DISPLAY_NO} import -window root "$out"
    log "screenshot in $out"
    exit 0 ;;
stop)
    for f in "$W/eclipse.pid" "$W/xvfb.pid"; do
        if [ -f "$f" ]; then kill "$(cat "$f")" 2>/dev/null || true; rm -f "$f"; fi
    done
    exit 0 ;;
esac

if [ -f "$W/eclipse.pid" ] && kill -0 "$(cat "$W/eclipse.pid")" 2>/dev/null; then
    log "the designer's workbench is running already (pid $(cat "$W/eclipse.pid")); end it with: $0 stop"
    exit 1
fi

BUILD=auto
for a in "$@"; do
    case "$a" in
    --no-build) BUILD=no ;;
    --build) BUILD=yes ;;
    *) echo "unknown option $a" >&2; exit 2 ;;
    esac
done

# --- the designer's bundle --------------------------------------------------------------------------------------
designer_jar() {
    if [ -n "${DESIGNER_JAR:-}" ]; then echo "$DESIGNER_JAR"; return; fi   # another build of the bundle
    ls "$ROOT"/003_com/target/003_com-*.jar 2>/dev/null | grep -v -e sources -e javadoc | head -1
}
if [ "$BUILD" = yes ] || { [ "$BUILD" = auto ] && [ -z "$(designer_jar)" ]; }; then
    log "building the modules (mvn install, tests skipped)"
    (cd "$ROOT" && mvn -B -q -DskipTests install)
fi
JAR=$(designer_jar)
[ -n "$JAR" ] || { log "no 003_com jar in 003_com/target: build the reactor first (mvn -B install)"; exit 1; }

# --- platform bundles from Maven Central --------------------------------------------------------------------------
PLUGINS=$W/plugins
DL=$W/download
if [ ! -f "$DL/.done" ] || [ "$HERE/pom.xml" -nt "$DL/.done" ]; then
    log "fetching the Eclipse platform bundles (Maven Central)"
    rm -rf "$DL"; mkdir -p "$DL"
    (cd "$HERE" && mvn -B -q dependency:copy-dependencies -DoutputDirectory="$DL" -DincludeScope=runtime \
        -DincludeGroupIds=org.eclipse.platform,org.eclipse.emf,org.eclipse,org.eclipse.birt.runtime,org.apache.felix,org.osgi,com.ibm.icu,net.java.dev.jna,org.apache.xmlgraphics,xml-apis,javax.inject,jakarta.annotation,commons-jxpath,commons-codec,org.tukaani \
        -DexcludeGroupIds=org.eclipse.jetty,org.eclipse.jdt.core.compiler \
        -DexcludeArtifactIds=xml-apis,osgi.annotation,org.osgi.service.prefs)
    touch "$DL/.done"
fi

# The value of a main manifest header of a jar (continuation lines joined).
mf_header() { # mf_header JAR HEADER
    unzip -p "$1" META-INF/MANIFEST.MF 2>/dev/null | tr -d '\r' \
        | awk -v h="$2" '/^[^ ]/{ if (l != "") print l; l = $0; next } { l = l substr($0, 2) } END { print l }' \
        | sed -n "s/^$2: //p" | head -1
}

# Writes a manifest line folded at 72 bytes.
mf_line() { printf '%s\n' "$1" | awk '{ s = $0; print substr(s, 1, 72); s = substr(s, 73); while (length(s) > 0) { print " " substr(s, 1, 71); s = substr(s, 72) } }'; }

# Jars that are not OSGi bundles (or not under the name the platform asks for) get a manifest of their own:
# the symbolic name the platform's bundles require, all their packages exported, the rest imported when used.
wrap() { # wrap JAR SYMBOLIC-NAME VERSION [PACKAGE-TO-LEAVE-OUT...]
    local jar=$1 bsn=$2 ver=$3; shift 3
    local tmp; tmp=$(mktemp -d)
    (cd "$tmp" && unzip -q -o "$jar" && rm -f META-INF/MANIFEST.MF META-INF/*.SF META-INF/*.RSA META-INF/*.DSA)
    local pkgs; pkgs=$(cd "$tmp" && find . -name '*.class' | sed -e 's#^\./##' -e 's#/[^/]*$##' | grep -v -e '^META-INF' -e '\.class$' | sort -u | tr / . || true)
    local skip; for skip in "$@"; do pkgs=$(printf '%s\n' "$pkgs" | grep -v -x "$skip" || true); done
    local exports; exports=$(printf '%s\n' "$pkgs" | grep . | sed "s/\$/;version=\"$ver\"/" | paste -sd, - || true)
    {
        echo "Manifest-Version: 1.0"
        echo "Bundle-ManifestVersion: 2"
        mf_line "Bundle-SymbolicName: $bsn"
        echo "Bundle-Version: $ver"
        [ -n "$exports" ] && mf_line "Export-Package: $exports"
        echo "DynamicImport-Package: *"
    } > "$tmp.mf"
    jar --create --file "$PLUGINS/${bsn}_$ver.jar" --manifest "$tmp.mf" -C "$tmp" .
    rm -rf "$tmp" "$tmp.mf"
}

need_pkg unzip unzip
log "assembling the workbench in $W"
rm -rf "$PLUGINS" "$W/configuration"
mkdir -p "$PLUGINS" "$W/configuration" "$W/workspace"
for j in "$DL"/*.jar; do
    name=$(basename "$j" .jar)
    case "$name" in
    javax.inject-*) wrap "$j" javax.inject 1.0.0 ;;
    jakarta.annotation-api-*) wrap "$j" javax.annotation 1.3.5 ;;   # the name org.eclipse.e4.core.di requires
    batik-css-*) wrap "$j" org.apache.batik.css 1.14.0 ;;
    batik-util-*) wrap "$j" org.apache.batik.util 1.14.0 ;;
    batik-constants-*) wrap "$j" org.apache.batik.constants 1.14.0 ;;
    batik-i18n-*) wrap "$j" org.apache.batik.i18n 1.14.0 ;;
    batik-shared-resources-*) wrap "$j" org.apache.batik.shared.resources 1.14.0 ;;
    xmlgraphics-commons-*) wrap "$j" org.apache.xmlgraphics 2.6.0 ;;
    commons-jxpath-*) wrap "$j" org.apache.commons.jxpath 1.3.0 ;;   # its own manifest asks for the servlet API
    xml-apis-ext-*) wrap "$j" org.w3c.dom.svg 1.1.0 org.w3c.css.sac ;;   # SAC comes from its own bundle
    *)
        bsn=$(mf_header "$j" Bundle-SymbolicName | cut -d';' -f1 | tr -d ' ')
        ver=$(mf_header "$j" Bundle-Version | tr -d ' ')
        if [ -z "$bsn" ]; then log "skipping $name (not an OSGi bundle)"; continue; fi
        cp "$j" "$PLUGINS/${bsn}_$ver.jar" ;;
    esac
done

# The designer's bundle and the framework bundle it reads /config/ from, both as folders.
mkdir -p "$PLUGINS/com.fennomex.bankfusion.bpdesigner_1.0.0"
(cd "$PLUGINS/com.fennomex.bankfusion.bpdesigner_1.0.0" && unzip -q "$JAR")
cp -r "$HERE/bundles/com.fennomex.framework.pde" "$PLUGINS/com.fennomex.framework.pde_1.0.0"
# GEF 3.2 calls org.eclipse.jface.util.Assert, which JFace 4.20 no longer has: a fragment of org.eclipse.jface
# carries the stand-in from stubs/ (taken from the stubs jar inside the designer's bundle).
F="$PLUGINS/org.eclipse.jface.util.assertcompat_1.0.0"
cp -r "$HERE/bundles/org.eclipse.jface.util.assertcompat" "$F"
(cd "$F" && unzip -q -o "$PLUGINS/com.fennomex.bankfusion.bpdesigner_1.0.0/lib/com.fennomex.bankfusion.stubs.jar" \
    'org/eclipse/jface/util/Assert.class')

# Every library the designer's jar carries must be on its Bundle-ClassPath, and the other way round.
cp_entries=$(mf_header "$JAR" Bundle-ClassPath | tr ',' '\n' | tr -d ' ' | grep '^lib/' | sort)
in_jar=$(cd "$PLUGINS/com.fennomex.bankfusion.bpdesigner_1.0.0" && ls lib/*.jar 2>/dev/null | sort)
if [ "$cp_entries" != "$in_jar" ]; then
    log "warning: Bundle-ClassPath of 003_com's MANIFEST.MF and its lib/ differ:"
    diff <(echo "$cp_entries") <(echo "$in_jar") | grep '^[<>]' | sed 's/^</  only in Bundle-ClassPath:/; s/^>/  only in lib\/:/' >&2 || true
fi

# --- configuration --------------------------------------------------------------------------------------------------
bundles=
for b in "$PLUGINS"/*; do
    f=$(basename "$b")
    case "$f" in
    org.eclipse.osgi_*|org.eclipse.equinox.launcher_*) continue ;;
    org.eclipse.equinox.common_*|org.apache.felix.scr_*|org.eclipse.equinox.event_*) s='@2:start' ;;
    org.eclipse.core.runtime_*) s='@start' ;;
    *) s= ;;
    esac
    bundles="$bundles${bundles:+,}reference:file:$f$s"
done
cat > "$W/configuration/config.ini" <<EOF
# Written by 003_com/eclipse/run-designer.sh
osgi.bundles=$bundles
osgi.bundles.defaultStartLevel=4
eclipse.application=org.eclipse.ui.ide.workbench
osgi.instance.area.default=$W/workspace
EOF

# --- X server and GTK ----------------------------------------------------------------------------------------------
[ -n "$(gtk_lib)" ] || need_pkg "$(gtk_lib)" libgtk-3-0
need_pkg fc-list fonts-dejavu-core fontconfig
need_pkg xdg-mime xdg-utils   # org.eclipse.urischeme asks it at start
if [ -z "${DISPLAY:-}" ]; then
    need_pkg Xvfb xvfb xauth
    export DISPLAY=:$DISPLAY_NO
    if ! [ -e "/tmp/.X11-unix/X$DISPLAY_NO" ]; then
        log "starting Xvfb on $DISPLAY"
        Xvfb "$DISPLAY" -screen 0 1600x1000x24 -nolisten tcp >"$W/xvfb.out" 2>&1 &
        echo $! > "$W/xvfb.pid"
        for _ in $(seq 50); do [ -e "/tmp/.X11-unix/X$DISPLAY_NO" ] && break; sleep 0.2; done
    fi
fi

# --- start -----------------------------------------------------------------------------------------------------------
LAUNCHER=$(ls "$PLUGINS"/org.eclipse.equinox.launcher_*.jar | head -1)
log "starting Eclipse on $DISPLAY (log: $W/workspace/.metadata/.log)"
cd "$W"
set +e
java -Xmx2g -DBFconfigLocation="$CONFIG_LOCATION" -Dorg.eclipse.swt.internal.gtk.cairoGraphics=true \
    -jar "$LAUNCHER" -clean -consoleLog -configuration "$W/configuration" -data "$W/workspace" \
    > >(tee "$W/eclipse.out") 2>&1 &
echo $! > "$W/eclipse.pid"
wait "$(cat "$W/eclipse.pid")"
rc=$?
rm -f "$W/eclipse.pid"
exit $rc
