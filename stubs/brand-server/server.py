#!/usr/bin/env python3
"""Stand-in for the brand's content server (app code version, content version with the brand
SQLite database and its images, share URL, videos, push registration, stock information and
the distributor stock calls, the product intro and story pages). Every answer is computed from
the readable JSON files in --data; the database and images are built from them at start.

    python3 stubs/brand-server/server.py --port 8765 [--data DIR]

Admin: POST admin/data {<section>: <new value>, ...} replaces top-level sections of the loaded
data (a changed catalogue section raises contentVersion and rebuilds the database);
GET admin/tokens lists the push tokens registered so far.
"""
import argparse, json, os, secrets, signal, sqlite3, struct, sys, tempfile, threading, zlib
from html import escape
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

SCHEMA = """
CREATE TABLE Story (SID INTEGER PRIMARY KEY, SName TEXT NOT NULL DEFAULT '', SContent TEXT NOT NULL DEFAULT '', SImageName TEXT NOT NULL, SImageSize INTEGER NOT NULL DEFAULT 0, SSort INTEGER NOT NULL DEFAULT 0);
CREATE TABLE ProductSeriesGroup (GID INTEGER PRIMARY KEY, GName TEXT NOT NULL DEFAULT '', GSubName TEXT NOT NULL DEFAULT '', GImageName TEXT NOT NULL, GImageSize INTEGER NOT NULL DEFAULT 0, GSort INTEGER NOT NULL DEFAULT 0);
CREATE TABLE Product (PID INTEGER PRIMARY KEY, GID INTEGER NOT NULL, PName TEXT NOT NULL DEFAULT '', PSubName TEXT NOT NULL DEFAULT '', PDesc TEXT NOT NULL DEFAULT '', PImgName TEXT NOT NULL, PImgSize INTEGER NOT NULL DEFAULT 0, MiniProgramId TEXT NOT NULL DEFAULT '', PSort INTEGER NOT NULL DEFAULT 0);
CREATE TABLE ProductVideo (PVID INTEGER PRIMARY KEY, PID INTEGER NOT NULL, PvTitle TEXT NOT NULL DEFAULT '', PvImageName TEXT NOT NULL, PvImageSize INTEGER NOT NULL DEFAULT 0, PvYoukuUrl TEXT NOT NULL DEFAULT '', PvYoutubeUrl TEXT NOT NULL DEFAULT '', PvSort INTEGER NOT NULL DEFAULT 0);
"""
# data section -> table and its columns in schema order (the last one is the sort column)
TABLES = {
    "stories": ("Story", "SID SName SContent SImageName SImageSize SSort"),
    "series": ("ProductSeriesGroup", "GID GName GSubName GImageName GImageSize GSort"),
    "products": ("Product", "PID GID PName PSubName PDesc PImgName PImgSize MiniProgramId PSort"),
    "productVideos": ("ProductVideo", "PVID PID PvTitle PvImageName PvImageSize PvYoukuUrl PvYoutubeUrl PvSort"),
}
IMAGE_COLUMNS = {"SImageName": "SImageSize", "GImageName": "GImageSize", "PImgName": "PImgSize", "PvImageName": "PvImageSize"}

lock = threading.Lock()
data, images, push_tokens, stock_tokens = {}, {}, [], {}
work_dir = None


def png(name, size=16):
    """A solid-colour PNG whose colour comes from a hash of the name."""
    rgb = struct.pack(">I", zlib.crc32(name.encode()))[1:]
    raw = (b"\0" + rgb * size) * size

    def chunk(kind, body):
        return struct.pack(">I", len(body)) + kind + body + struct.pack(">I", zlib.crc32(kind + body))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw, 9)) + chunk(b"IEND", b""))


def pdf(title):
    """A one-page PDF showing the title."""
    text = title.encode("latin-1", "replace").replace(b"\\", b"\\\\").replace(b"(", b"\\(").replace(b")", b"\\)")
    stream = b"BT /F1 18 Tf 30 100 Td (" + text + b") Tj ET"
    objects = [b"<< /Type /Catalog /Pages 2 0 R >>", b"<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
               b"<< /Type /Page /Parent 2 0 R /MediaBox [0 0 400 200] /Contents 4 0 R"
               b" /Resources << /Font << /F1 5 0 R >> >> >>",
               b"<< /Length %d >>\nstream\n%s\nendstream" % (len(stream), stream),
               b"<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"]
    out, offsets = b"%PDF-1.4\n", []
    for i, body in enumerate(objects, 1):
        offsets.append(len(out))
        out += b"%d 0 obj\n%s\nendobj\n" % (i, body)
    xref = len(out)
    out += b"xref\n0 %d\n0000000000 65535 f \n" % (len(objects) + 1)
    out += b"".join(b"%010d 00000 n \n" % o for o in offsets)
    return out + b"trailer\n<< /Size %d /Root 1 0 R >>\nstartxref\n%d\n%%%%EOF\n" % (len(objects) + 1, xref)


def build():
    """Makes the images and writes brand-<contentVersion>.sqlite and the intro PDFs into work_dir."""
    names = [r[c] for s in TABLES for r in data[s] for c in IMAGE_COLUMNS if c in r]
    names += [v["video_img"] for v in data["videos"]]
    made = {n: png(n) for n in names}
    path = os.path.join(work_dir, "brand-%d.sqlite" % data["contentVersion"])
    db = sqlite3.connect(path + ".tmp")
    db.executescript(SCHEMA)
    for section, (table, columns) in TABLES.items():
        columns = columns.split()
        for i, r in enumerate(data[section]):
            row = dict(r, **{columns[-1]: r.get(columns[-1], i + 1)})
            row.update({IMAGE_COLUMNS[c]: len(made[row[c]]) for c in IMAGE_COLUMNS if c in row})
            db.execute("INSERT INTO %s VALUES (%s)" % (table, ",".join("?" * len(columns))),
                       [row.get(c, "") for c in columns])
    db.commit()
    db.close()
    os.replace(path + ".tmp", path)
    for name, title in data["introFiles"].items():
        with open(os.path.join(work_dir, name), "wb") as f:
            f.write(pdf(title))
    images.clear()
    images.update(made)


def load(directory):
    def read(name):
        with open(os.path.join(directory, name), encoding="utf-8") as f:
            return json.load(f)
    data.update(read("settings.json"), **read("catalogue.json"), **read("stock.json"))
    data["videos"] = read("videos.json")


def page(title, body):
    return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>%s</title></head>"
            "<body><h1>%s</h1>%s</body></html>" % (escape(title), escape(title), body)).encode()


class Handler(BaseHTTPRequestHandler):
    def log_message(self, *args):
        pass  # quiet: tests read only the first line of output

    def send(self, body, ctype="application/json; charset=utf-8", code=200):
        self.send_response(code)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def answer(self, obj):
        self.send(json.dumps(obj, ensure_ascii=False).encode())

    def fail(self, code):
        self.send(b"", "text/plain", code)

    def distributor(self, q):
        """The distributor named by distCode when the token is one verify issued to it, else None."""
        code = q.get("distCode", "")
        if not code or stock_tokens.get(q.get("token")) != code:
            return None
        return next((d for d in data["distributors"] if d["distCode"] == code), None)

    def do_GET(self):
        url = urlsplit(self.path)
        path, q = url.path.strip("/"), {k: v[0] for k, v in parse_qs(url.query).items()}
        first, _, rest = path.partition("/")
        base = "http://%s/" % self.headers.get("Host", "127.0.0.1:%d" % self.server.server_port)
        with lock:
            if path == "api/mobile/code-version":
                self.answer({"codeVersion": data["codeVersion"]})
            elif path == "api/mobile/share-url":
                self.answer({"url": base + data["shareUrlPath"]})
            elif path == "api/content/version":
                v = data["contentVersion"]
                self.answer({"version": v, "sqliteUrl": base + "files/brand-%d.sqlite" % v, "imageUrl": base + "images/"})
            elif path == "api/stock/information":
                self.answer({"description": data["information"]})
            elif path == "api/videos":
                self.answer([dict({k: v for k, v in video.items() if k != "video_img"},
                                  video_img_url=base + "images/" + video["video_img"]) for video in data["videos"]])
            elif path in ("api/stock/stores", "api/stock/products"):
                d = self.distributor(q)
                if d is None:
                    return self.fail(403)
                if path.endswith("stores"):
                    return self.answer([{"store_id": s["store_id"], "store_name": s["store_name"]} for s in d["stores"]])
                store = next((s for s in d["stores"] if str(s["store_id"]) == q.get("store_id")), None)
                self.answer(store["products"]) if store else self.fail(404)
            elif first == "images" and rest in images and rest not in data["withheldImages"]:
                self.send(images[rest], "image/png")
            elif first == "files" and "/" not in rest and os.path.isfile(os.path.join(work_dir, rest)):
                with open(os.path.join(work_dir, rest), "rb") as f:
                    self.send(f.read(), "application/pdf" if rest.endswith(".pdf") else "application/octet-stream")
            elif path == "intro":
                links = "".join('<li><a href="/files/%s">%s</a></li>' % (escape(n), escape(t))
                                for n, t in data["introFiles"].items())
                self.send(page("Product introduction", "<ul>%s</ul>" % links), "text/html; charset=utf-8")
            elif path == "story":
                links = "".join('<li><a href="/story/%d">%s</a></li>' % (i, escape(s["SName"]))
                                for i, s in enumerate(data["stories"], 1))
                self.send(page("Our stories", "<ul>%s</ul>" % links), "text/html; charset=utf-8")
            elif first == "story" and rest.isdigit() and 1 <= int(rest) <= len(data["stories"]):
                s = data["stories"][int(rest) - 1]
                body = '<p>%s</p><p><a href="/story/">All stories</a></p>' % escape(s["SContent"])
                self.send(page(s["SName"], body), "text/html; charset=utf-8")
            elif path == "admin/tokens":
                self.answer(push_tokens)
            else:
                self.fail(404)

    def do_POST(self):
        path = urlsplit(self.path).path.strip("/")
        try:
            body = json.loads(self.rfile.read(int(self.headers.get("Content-Length") or 0)) or "null")
        except ValueError:
            body = None
        if not isinstance(body, dict):
            body = None
        with lock:
            if path == "api/push/register":
                token = body and body.get("token")
                if token and token not in push_tokens:
                    push_tokens.append(token)
                self.answer({"result": bool(token)})
            elif path == "api/stock/verify":
                if body is None:
                    return self.answer({"code": 2})
                try:
                    d = next((d for d in data["distributors"] if d["distCode"] == body.get("distCode")), None)
                    wrong = d is not None and d["password"] != body.get("password")
                except (KeyError, TypeError):
                    return self.answer({"code": 2})  # an account it cannot read
                if d is None:
                    return self.answer({"code": 3})
                if wrong:
                    return self.answer({"code": 4})
                token = secrets.token_hex(16)
                stock_tokens[token] = d["distCode"]
                self.answer({"code": 0, "token": token})
            elif path == "admin/data":
                if body is None:
                    return self.fail(400)
                changed = any(k in TABLES and data.get(k) != v for k, v in body.items())
                data.update(body)
                if changed:
                    data["contentVersion"] += 1
                build()
                self.answer({"version": data["contentVersion"]})
            else:
                self.fail(404)


def main():
    global work_dir
    parser = argparse.ArgumentParser(description="Stand-in brand content server")
    parser.add_argument("--port", type=int, default=8765)
    parser.add_argument("--data", default=os.path.join(os.path.dirname(os.path.abspath(__file__)), "data"))
    args = parser.parse_args()
    signal.signal(signal.SIGTERM, lambda *_: sys.exit(0))
    with tempfile.TemporaryDirectory(prefix="brand-server-") as work_dir:
        load(args.data)
        build()
        server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
        print("brand server on http://127.0.0.1:%d/" % server.server_port, flush=True)
        try:
            server.serve_forever()
        except KeyboardInterrupt:
            pass


if __name__ == "__main__":
    main()
